/*
 * Submits an attendance request through the session repository on the IO dispatcher and reports
 * the outcome through mutableSessionSubmitResponse. A thrown exception is logged and turned into
 * an ERROR resource with no data and a generic retry message, so observers receive a value whether
 * the call returns or throws.
 */
package app.viewmodel.jobs

import android.util.Log
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitAttendanceCoroutine(
    viewModel: SessionViewModel,
    body: AttendanceRequest
) {
    try {
        val repo = viewModel.sessionRepository
        val result = withContext(Dispatchers.IO) {
            repo.submitSessionRequest(body)
        }
        Log.d("API_RESPONSE", "Response: $result")
        viewModel.mutableSessionSubmitResponse.value = result
    } catch (e: Exception) {
        Log.e("API_ERROR", "Error: ${e.message}", e)
        viewModel.mutableSessionSubmitResponse.value =
            Resource(ResourceStatus.ERROR, null, "Something went wrong. Please try again.")
    }
}
