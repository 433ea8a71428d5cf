/*
 * Supplies the SQL that deletes every row of Agencies, run through Room's shared, reusable
 * statement mechanism.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AgencyClearer extends SharedSQLiteStatement {
  public AgencyClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Agencies";
    return query;
  }
}
