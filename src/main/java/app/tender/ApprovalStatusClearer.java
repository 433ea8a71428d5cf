package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from MasterApprovalStatus, since there is no WHERE clause.
 */
public final class ApprovalStatusClearer extends m_2 {
  public ApprovalStatusClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM MasterApprovalStatus";
    return query;
  }
}
