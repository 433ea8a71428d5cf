/*
 * Supplies the SQL that deletes every row of Districts, run through Room's shared, reusable
 * statement mechanism.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DistrictClearer extends SharedSQLiteStatement {
  public DistrictClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Districts";
    return query;
  }
}
