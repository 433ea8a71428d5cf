package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from MasterWorkStatus, since there is no WHERE clause.
 */
public final class WorkStatusClearer extends m_2 {
  public WorkStatusClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM MasterWorkStatus";
    return query;
  }
}
