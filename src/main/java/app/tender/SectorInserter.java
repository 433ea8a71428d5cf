/*
 * Maps a Department onto a parameterized INSERT OR REPLACE on Sectors, binding its id and name for
 * each row Room's insertion adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Department;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SectorInserter extends EntityInsertionAdapter {
  public SectorInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Sectors` (`departmentId`,`departmentName`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final Department entity = (Department) item;
    // The id is bound with no null check, while a null name becomes SQL NULL.
    statement.bindLong(1, entity.getDepartmentId());
    if (entity.getDepartmentName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDepartmentName());
    }
  }
}
