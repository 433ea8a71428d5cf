/*
 * Fetches the warden's action point list for an ID and date through WardenActionPointFetch on the
 * IO dispatcher, logs the message and stores the response in actionPointListMutable.
 */
package app.viewmodel.jobs

import android.util.Log
import app.repo.WardenActionPointFetch
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun wardenActionPointCoroutine(
    actionPointViewModel: ActionPointViewModel,
    id: Int,
    date: String
) {
    val repo = actionPointViewModel.repository
    val response = withContext(Dispatchers.IO) {
        WardenActionPointFetch(repo, id, date).fetch()
    }
    Log.e("Response", response.message.toString())
    actionPointViewModel.actionPointListMutable.value = response
}
