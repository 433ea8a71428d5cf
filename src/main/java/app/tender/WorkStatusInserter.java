/*
 * Maps a WorkStatus onto a parameterized INSERT OR REPLACE on MasterWorkStatus, binding its status
 * text and id for each row Room's adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.WorkStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class WorkStatusInserter extends EntityInsertionAdapter {
  public WorkStatusInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `MasterWorkStatus` (`workStatus`,`workStatusID`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final WorkStatus entity = (WorkStatus) item;
    if (entity.getWorkStatus() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getWorkStatus());
    }
    // Parameter order follows the column list, text first, so the id goes to index 2 with no null
    // check.
    statement.bindLong(2, entity.getWorkStatusId());
  }
}
