/*
 * Maps a YearData onto a parameterized INSERT OR REPLACE on SimpleYearModel, binding its id and
 * name for each row Room's insertion adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.YearData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SimpleYearInserter extends EntityInsertionAdapter {
  public SimpleYearInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `SimpleYearModel` (`yearId`,`yearName`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final YearData entity = (YearData) item;
    // Both values are strings here, the id included, and each is checked separately so a missing
    // one is stored as NULL.
    if (entity.getYearId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getYearId());
    }
    if (entity.getYearName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getYearName());
    }
  }
}
