package app.tender;

import z1.i_2;
import z1.m_2;

/**
 * Removes every row from Year, since there is no WHERE clause.
 */
public final class YearClearer extends m_2 {
  public YearClearer(i_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    String query = "DELETE FROM Year";
    return query;
  }
}
