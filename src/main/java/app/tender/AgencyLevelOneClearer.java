/*
 * Supplies the SQL that empties MasterAgencyLevelOne, shared and reused by Room as a single
 * compiled DELETE statement.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AgencyLevelOneClearer extends SharedSQLiteStatement {
  public AgencyLevelOneClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM MasterAgencyLevelOne";
    return query;
  }
}
