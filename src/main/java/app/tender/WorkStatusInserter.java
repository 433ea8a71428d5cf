package app.tender;

import e2.f_2;

import app.model.WorkStatus;

import z1.d_2;
import z1.i_2;

/**
 * Writes MasterWorkStatus rows, replacing any row that conflicts on a key.
 */
public final class WorkStatusInserter extends d_2 {
  public WorkStatusInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `MasterWorkStatus` (`workStatus`,`workStatusID`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final WorkStatus entity = (WorkStatus) item;
    if (entity.getWorkStatus() == null) {
      statement.D(1);
    } else {
      statement.n0(entity.getWorkStatus(), 1);
    }
    // The id is parameter 2 because workStatusID is listed second in the SQL.
    statement.c0(2, entity.getWorkStatusId());
  }
}
