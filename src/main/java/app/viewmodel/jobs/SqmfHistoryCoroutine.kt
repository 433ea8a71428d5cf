/*
 * Fetches the SQMF history list from a URL and stores the reply as the session view model's
 * session status. The fetch runs on IO before the assignment.
 */
package app.viewmodel.jobs

import app.repo.SqmfHistoryFetch
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SqmfHistoryCoroutine(
    val viewModel: SessionViewModel,
    val getSqmfListUrl: String
) {

   suspend  fun run(){

       val sessionRepository = viewModel.sessionRepository
      val fetchSqmfList = SqmfHistoryFetch(sessionRepository, getSqmfListUrl)
      val response = withContext(Dispatchers.IO) { fetchSqmfList() }
      // This runs after withContext returns, on the dispatcher that called run.
      viewModel.mutableSessionStatus.value = response


    }



}
