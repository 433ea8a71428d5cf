/*
 * Supplies the SQL that deletes every row of Sectors, run through Room's shared, reusable
 * statement mechanism.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SectorClearer extends SharedSQLiteStatement {
  public SectorClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Sectors";
    return query;
  }
}
