package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SessionCodesFetch as SessionCodesSqmfCoroutine

suspend fun SessionViewModel.SessionCodesSqmfFetch(
    dist: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SessionCodesSqmfCoroutine(sessionRepository, dist).fetch() }
    // SessionCodesFetch also targets _mutableSessionDetail; when both run, the later finisher
    // hands off last.
    mutableSessionDetail.value = result
}
