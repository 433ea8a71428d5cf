package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SessionHistoryFetch as SessionHistoryCoroutine

suspend fun SessionViewModel.SessionHistoryFetch(
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SessionHistoryCoroutine(sessionRepository).fetch() }
    // Not reached if the history request throws or this coroutine is cancelled first.
    mutableSessionUpdate.value = result
}
