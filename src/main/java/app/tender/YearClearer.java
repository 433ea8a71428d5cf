/*
 * Supplies the SQL that deletes every row of Year, run through Room's shared, reusable statement
 * mechanism.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class YearClearer extends SharedSQLiteStatement {
  public YearClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Year";
    return query;
  }
}
