package app.tender;

import e2.f_2;

import app.model.Agency2;

import z1.d_2;
import z1.i_2;

/**
 * Writes Agencies rows, replacing any row that conflicts on a key.
 */
public final class AgencyInserter extends d_2 {
  public AgencyInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `Agencies` (`agencyId`,`agencyName`) VALUES (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final Agency2 entity = (Agency2) item;
    // The null check must come first, because intValue on a null id would throw
    // NullPointerException.
    if (entity.getAgencyId() == null) {
      statement.D(1);
    } else {
      statement.c0(1, entity.getAgencyId().intValue());
    }
    if (entity.getAgencyName() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getAgencyName(), 2);
    }
  }
}
