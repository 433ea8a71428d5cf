package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SessionBlockMasterFetch as SessionBlockMasterCoroutine

/**
 * Suspends the caller until the IO block finishes, so it must be launched from a coroutine.
 */
suspend fun SessionViewModel.SessionBlockMasterFetch(
    code: Int,snrno: Int,regestrarCode: Int
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SessionBlockMasterCoroutine(sessionRepository, code, snrno, regestrarCode)() }
    mutableSessionFaculty.value = result
}
