package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repo.SessionHistoryCoroutine

suspend fun SessionViewModel.SessionHistoryFetch(
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO, SessionHistoryCoroutine(sessionRepository, null))
    // Not reached if the history request throws or this coroutine is cancelled first.
    _mutableSessionUpdate.k(result)
}
