package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from SimpleYearModel, since there is no WHERE clause.
 */
public final class SimpleYearClearer extends m_2 {
  public SimpleYearClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM SimpleYearModel";
    return query;
  }
}
