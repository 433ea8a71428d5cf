/*
 * Binds an Agency2 into a parameterized INSERT OR REPLACE on Agencies, so Room's insertion adapter
 * can write a whole list of agencies through one compiled statement.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Agency2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AgencyInserter extends EntityInsertionAdapter {
  public AgencyInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Agencies` (`agencyId`,`agencyName`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    // An item that is not an Agency2 throws ClassCastException; each null field is stored as SQL
    // NULL instead of failing.
    final Agency2 entity = (Agency2) item;
    if (entity.getAgencyId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getAgencyId().intValue());
    }
    if (entity.getAgencyName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getAgencyName());
    }
  }
}
