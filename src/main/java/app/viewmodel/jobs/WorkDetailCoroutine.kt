/*
 * Fetches one work item's details from a URL and stores the reply as the view model's work detail
 * results. The fetch runs on IO before the store.
 */
package app.viewmodel.jobs

import app.repo.WorkDetailFetch
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkDetailCoroutine(
    val viewModel: WorkMonitoringViewModel,
    val workDetailUrl: String
) {
  suspend fun run(){

        val repository = viewModel.repository
        val fetchWork = WorkDetailFetch(repository, workDetailUrl)
        val response = withContext(Dispatchers.IO) { fetchWork.fetch() }
        // This assignment happens on the caller's dispatcher once the IO block has returned.
        viewModel.workDetailResults.value = response

  }


}
