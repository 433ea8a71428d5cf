package app.tender;

import e2.f_2;

import app.model.District;

import z1.d_2;
import z1.i_2;

/**
 * Writes Districts rows, replacing any row that conflicts on a key.
 */
public final class DistrictInserter extends d_2 {
  public DistrictInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `Districts` (`districtId`,`districtName`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final District entity = (District) item;
    // The district code fills the districtId column and the English name fills districtName.
    if (entity.getDistrictCode() == null) {
      statement.D(1);
    } else {
      statement.n0(entity.getDistrictCode(), 1);
    }
    if (entity.getDistrictEng() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getDistrictEng(), 2);
    }
  }
}
