package app.viewmodel.jobs

import app.repo.InspectionListLoader
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectionListCoroutine2(
    val viewModel: WorkMonitoringViewModel,
    val listUrl: String,
    val trainingSessionId: Int
) {

      suspend fun run(){

          val userSession=viewModel.userSession
          val fetchInspectionList = InspectionListLoader(userSession, listUrl, trainingSessionId)
          // The loader runs on IO, then its result is emitted once. run returns only after emit
          // completes.
          val response = withContext(Dispatchers.IO) { fetchInspectionList.load() }
          viewModel.eventFlow.emit(response)

      }
}
