/*
 * Maps a District onto an INSERT OR REPLACE on Districts, whose two placeholders take the district
 * code and English name, both bound as strings.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.District;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class DistrictInserter extends EntityInsertionAdapter {
  public DistrictInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Districts` (`districtId`,`districtName`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final District entity = (District) item;
    // The code getter feeds the districtId column; each field is checked separately, so either one
    // can be missing and is then stored as NULL.
    if (entity.getDistrictCode() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getDistrictCode());
    }
    if (entity.getDistrictEng() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDistrictEng());
    }
  }
}
