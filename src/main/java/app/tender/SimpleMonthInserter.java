package app.tender;

import e2.f_2;

import app.model.MonthItem;

import z1.d_2;
import z1.i_2;

/**
 * Writes SimpleMonthModel rows, replacing any row that conflicts on a key.
 */
public final class SimpleMonthInserter extends d_2 {
  public SimpleMonthInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `SimpleMonthModel` (`monthId`,`monthName`) VALUES (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final MonthItem entity = (MonthItem) item;
    // The month id has no null check and is passed as is.
    statement.c0(1, entity.getMonthId());
    if (entity.getMonthName() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getMonthName(), 2);
    }
  }
}
