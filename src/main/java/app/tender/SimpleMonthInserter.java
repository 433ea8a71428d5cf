/*
 * Maps a MonthItem onto a parameterized INSERT OR REPLACE on SimpleMonthModel, binding its id and
 * name for each row Room's adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.MonthItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SimpleMonthInserter extends EntityInsertionAdapter {
  public SimpleMonthInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `SimpleMonthModel` (`monthId`,`monthName`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final MonthItem entity = (MonthItem) item;
    // The id is bound with no null check, while a null name becomes SQL NULL.
    statement.bindLong(1, entity.getMonthId());
    if (entity.getMonthName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getMonthName());
    }
  }
}
