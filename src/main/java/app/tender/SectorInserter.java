package app.tender;

import e2.f_2;

import app.model.Department;

import z1.d_2;
import z1.i_2;

/**
 * Writes Sectors rows, replacing any row that conflicts on a key.
 */
public final class SectorInserter extends d_2 {
  public SectorInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `Sectors` (`departmentId`,`departmentName`) VALUES (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final Department entity = (Department) item;
    // The department id has no null check and is passed as is.
    statement.c0(1, entity.getDepartmentId());
    if (entity.getDepartmentName() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getDepartmentName(), 2);
    }
  }
}
