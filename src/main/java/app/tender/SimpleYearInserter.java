package app.tender;

import e2.f_2;

import app.model.YearData;

import z1.d_2;
import z1.i_2;

/**
 * Writes SimpleYearModel rows, replacing any row that conflicts on a key.
 */
public final class SimpleYearInserter extends d_2 {
  public SimpleYearInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `SimpleYearModel` (`yearId`,`yearName`) VALUES (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final YearData entity = (YearData) item;
    // Each nullable field takes the D branch, and only non-null text goes to n0.
    if (entity.getYearId() == null) {
      statement.D(1);
    } else {
      statement.n0(entity.getYearId(), 1);
    }
    if (entity.getYearName() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getYearName(), 2);
    }
  }
}
