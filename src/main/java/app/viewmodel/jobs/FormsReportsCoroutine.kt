package app.viewmodel.jobs

import app.repo.FormsReportFetch
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun formsReportsCoroutine(
    formsReportsViewModel: formsReportsViewModel,
    listId: String,
    prgId: String
){
    val user = formsReportsViewModel.reportRepository
    // The repository call runs on Dispatchers.IO so blocking work stays off the caller's thread.
    val response = withContext(Dispatchers.IO) {
        FormsReportFetch(user, listId, prgId)
    }
    // Both branches store the response unchanged, so observers must check its status themselves.
    if (response.status == ResourceStatus.SUCCESS) {
        formsReportsViewModel.reportResults.value = response
    } else {
        formsReportsViewModel.reportResults.value = response
    }
}
