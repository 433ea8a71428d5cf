/*
 * Sends an SQMF request through the session repository on the IO dispatcher and stores the
 * response in mutableSqmfSubmit; exceptions are not caught here.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.model.SQMFRequest
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitSqmfCoroutine(
    viewModel: SessionViewModel,
    body: SQMFRequest
) {
    val repo = viewModel.sessionRepository
    val response = withContext(Dispatchers.IO) {
        repo.submitSQMFRequest(body)
    }
    viewModel.mutableSqmfSubmit.value = response
}
