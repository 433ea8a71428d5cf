package app.tender;

import e2.f_2;

import app.model.Agency;

import z1.d_2;
import z1.i_2;

/**
 * Writes MasterAgencyLevelOne rows, replacing any row that conflicts on a key.
 */
public final class AgencyLevelOneInserter extends d_2 {
  public AgencyLevelOneInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `MasterAgencyLevelOne` (`AgencyMasterId`,`AgencyMasterName`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    // Any item that is not an Agency throws ClassCastException here.
    final Agency entity = (Agency) item;
    statement.c0(1, entity.getAgencyMasterId());
    if (entity.getAgencyMasterName() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getAgencyMasterName(), 2);
    }
  }
}
