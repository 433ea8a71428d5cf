package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SessionViewModel.SessionHostelMasterFetch(
    code: Int,snrno: Int,regestrarCode: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { sessionRepository.getSessionHostelMaster(code, snrno, regestrarCode) }
    // Back on the caller's context once withContext returns; cancelling the caller skips this
    // step.
    mutableSessionCourses.value = result
}
