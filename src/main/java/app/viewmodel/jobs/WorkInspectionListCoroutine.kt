/*
 * Loads the inspection list for one work id and inspector type, using the view model's user
 * session instead of a repository, and emits the reply on the view model's event flow.
 */
package app.viewmodel.jobs

import app.repo.InspectionListLoader
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkInspectionListCoroutine(
    val viewModel: WorkMonitoringViewModel,
    val workId: String,
    val inspectionBy: Int
) {

      suspend fun run(){

          val userSession=viewModel.userSession
          val fetchInspectionList = InspectionListLoader(userSession, workId, inspectionBy)
          val response = withContext(Dispatchers.IO) { fetchInspectionList.load() }
          // This job sends the result as an event instead of assigning it as a stored value.
          viewModel.eventFlow.emit(response)

      }
}
