/*
 * Maps an Agency onto a parameterized INSERT OR REPLACE on MasterAgencyLevelOne, binding its id
 * and name for each row Room's insertion adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Agency;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AgencyLevelOneInserter extends EntityInsertionAdapter {
  public AgencyLevelOneInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `MasterAgencyLevelOne` (`AgencyMasterId`,`AgencyMasterName`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final Agency entity = (Agency) item;
    // The id is bound with no null check, while a null name falls back to SQL NULL.
    statement.bindLong(1, entity.getAgencyMasterId());
    if (entity.getAgencyMasterName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getAgencyMasterName());
    }
  }
}
