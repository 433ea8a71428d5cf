/*
 * Sends a work's status and milestone update through the view model's repository and stores the
 * outcome in the view model's status update result.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SubmitWorkStatusFetcher

suspend fun WorkStatusUpdate(
    viewModel: WorkMonitoringViewModel,
    workId: String,    statusId: String,
    milestoneId: String, remark: String,
    addedBy: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SubmitWorkStatusFetcher(viewModel.repository, workId, statusId, milestoneId, remark, addedBy).submit() }
    // This field is set only when submit() returns normally.
    viewModel._statusUpdateResult.value = result
}
