/*
 * Fetches a work item's milestone status list from a URL and stores the reply as the view model's
 * milestone status results.
 */
package app.viewmodel.jobs

import app.repo.WorkMilestoneStatusFetch
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkMilestoneStatusCoroutine(
    val viewModel: WorkMonitoringViewModel,
    val workActionListUrl: String
) {
    suspend fun run(){

        val repository = viewModel.repository
        val workMilestoneStatusCoroutine = WorkMilestoneStatusFetch(repository, workActionListUrl)
        // The local variable name refers to the fetch object, not this job class.
        val response = withContext(Dispatchers.IO) { workMilestoneStatusCoroutine.fetch() }
        // This assignment happens after the IO work finishes, on the dispatcher that called run.
        viewModel.workMilestoneStatusResults.value = response
    }

  }
