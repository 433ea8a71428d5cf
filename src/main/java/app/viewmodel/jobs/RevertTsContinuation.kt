/*
 * Reverts a timesheet and reports its progress through actionBuffer.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.fenvetro.worksschememonitoring.app.common.Resource

suspend fun TSViewModel.revertTsContinuation(
    tsId: String,
    agencyId: String,
    revertRemarks: String
) {

    // The loading state is emitted before the repository call so collectors see it first; the
    // final result follows as a second emission.
    actionBuffer.emit(Resource.loading<Any>())

    val result = withContext(Dispatchers.IO) {
        tsRepository.submitRevertTS(
            tsId,
            agencyId,
            revertRemarks
        )
    }

    actionBuffer.emit(result)

}
