/*
 * Maps a TenderStatus onto a parameterized INSERT OR REPLACE on TenderStatus, binding its status
 * text and id for each row Room's adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TenderStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TenderStatusInserter extends EntityInsertionAdapter {
  public TenderStatusInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `TenderStatus` (`tenderStatus`,`tenderStatusId`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final TenderStatus entity = (TenderStatus) item;
    if (entity.getTenderStatus() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getTenderStatus());
    }
    // Parameter order follows the column list, text first, so the id goes to index 2 with no null
    // check.
    statement.bindLong(2, entity.getTenderStatusId());
  }
}
