/*
 * Supplies the SQL that empties MasterApprovalStatus, shared and reused by Room as a single
 * compiled DELETE statement.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ApprovalStatusClearer extends SharedSQLiteStatement {
  public ApprovalStatusClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM MasterApprovalStatus";
    return query;
  }
}
