/*
 * Supplies the SQL that empties MasterWorkStatus, shared and reused by Room as a single compiled
 * DELETE statement.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkStatusClearer extends SharedSQLiteStatement {
  public WorkStatusClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM MasterWorkStatus";
    return query;
  }
}
