package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from Sectors, since there is no WHERE clause.
 */
public final class SectorClearer extends m_2 {
  public SectorClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM Sectors";
    return query;
  }
}
