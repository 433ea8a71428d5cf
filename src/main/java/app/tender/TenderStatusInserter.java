package app.tender;

import e2.f_2;

import app.model.TenderStatus;

import z1.d_2;
import z1.i_2;

/**
 * Writes TenderStatus rows. A row matching an existing key or unique value replaces that row.
 */
public final class TenderStatusInserter extends d_2 {
  public TenderStatusInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    // The status text is parameter 1 and the id is parameter 2, which matches this column order.
    return "INSERT OR REPLACE INTO `TenderStatus` (`tenderStatus`,`tenderStatusId`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final TenderStatus entity = (TenderStatus) item;
    if (entity.getTenderStatus() == null) {
      statement.D(1);
    } else {
      statement.n0(entity.getTenderStatus(), 1);
    }
    statement.c0(2, entity.getTenderStatusId());
  }
}
