/*
 * Fetches schemes by sector with a token and stores the reply as the view model's handover
 * results. The repository class is imported under an alias because it shares this class's name.
 */
package app.viewmodel.jobs

import app.repo.SchemeBySectorCoroutine as SchemeBySectorFetch
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchemeBySectorCoroutine(
    val viewModel: WorkMonitoringViewModel,
    val token: String) {

      suspend fun run(){

          val repository = viewModel.repository
          val fetchScheme = SchemeBySectorFetch(repository, token)
          val response = withContext(Dispatchers.IO) { fetchScheme() }
          // This assignment happens on the caller's dispatcher, after the IO work ends.
          viewModel.handoverResults.value = response


      }

}
