/*
 * Maps a ProposalStatus onto a parameterized INSERT OR REPLACE on MasterApprovalStatus, binding
 * its id and status text for each row Room's adapter writes.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ProposalStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ApprovalStatusInserter extends EntityInsertionAdapter {
  public ApprovalStatusInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `MasterApprovalStatus` (`proposalStatusId`,`status`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final ProposalStatus entity = (ProposalStatus) item;
    // The id is bound with no null check, while a null status falls back to SQL NULL.
    statement.bindLong(1, entity.getProposalStatusId());
    if (entity.getStatus() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getStatus());
    }
  }
}
