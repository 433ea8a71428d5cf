package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SessionCodesCoroutine

suspend fun SessionViewModel.SessionCodesFetch(
    dist: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SessionCodesCoroutine(sessionRepository, dist)() }
    // SessionCodesSqmfFetch feeds the same _mutableSessionDetail, so whichever call finishes last
    // reaches it last.
    mutableSessionDetail.value = result
}
