package app.tender;

import e2.f_2;

import app.model.ProposalStatus;

import z1.d_2;
import z1.i_2;

/**
 * Writes MasterApprovalStatus rows, replacing any row that conflicts on a key.
 */
public final class ApprovalStatusInserter extends d_2 {
  public ApprovalStatusInserter(i_2 database, int currentVersion) {
      super(database, currentVersion);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `MasterApprovalStatus` (`proposalStatusId`,`status`) VALUES"
            + " (?,?)";
  }

  @Override
  public final void e(final f_2 statement,
                                   final Object item) {
    final ProposalStatus entity = (ProposalStatus) item;
    // The proposal status id has no null check and is passed as is.
    statement.c0(1, entity.getProposalStatusId());
    if (entity.getStatus() == null) {
      statement.D(2);
    } else {
      statement.n0(entity.getStatus(), 2);
    }
  }
}
