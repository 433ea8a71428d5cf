/*
 * Loads action point history for one point ID on the IO dispatcher, logs its message, then stores
 * the result in the view model's deleteResultMutable.
 */
package app.viewmodel.jobs

import android.util.Log
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actionPointHistoryCoroutine(
    actionPointViewModel: ActionPointViewModel,
    pointId: Int
) {
    val repo = actionPointViewModel.repository
    val response = withContext(Dispatchers.IO) {
        repo.getActionPointHistory(pointId)
    }
    Log.e("Response", response.message.toString())
    actionPointViewModel.deleteResultMutable.value = response
}
