package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from MasterAgencyLevelOne, since there is no WHERE clause.
 */
public final class AgencyLevelOneClearer extends m_2 {
  public AgencyLevelOneClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM MasterAgencyLevelOne";
    return query;
  }
}
