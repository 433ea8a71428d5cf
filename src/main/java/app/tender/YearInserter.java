package app.tender;

import e2.f_2;

import app.model.FinancialYear2;

import z1.d_2;
import z1.i_2;

/**
 * Writes Year rows, replacing any row that conflicts on a key.
 */
public final class YearInserter extends d_2 {
  public YearInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `Year` (`financialYear`,`yearId`) VALUES (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final FinancialYear2 entity = (FinancialYear2) item;
    if (entity.getFinancialYear() == null) {
      statement.D(1);
    } else {
      statement.n0(entity.getFinancialYear(), 1);
    }
    // getFinancialYearId fills the yearId column and is bound as text.
    if (entity.getFinancialYearId() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getFinancialYearId(), 2);
    }
  }
}
