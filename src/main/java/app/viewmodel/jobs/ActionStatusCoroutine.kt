/*
 * Fetches action statuses from the view model's repository on the IO dispatcher and publishes the
 * response through saveResultMutable after logging its message.
 */
package app.viewmodel.jobs

import android.util.Log
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actionStatusCoroutine(
    actionPointViewModel: ActionPointViewModel
) {
    val repo = actionPointViewModel.repository
    val response = withContext(Dispatchers.IO) {
        repo.getActionStatus()
    }
    Log.e("Response", response.message.toString())
    actionPointViewModel.saveResultMutable.value = response
}
