package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SessionViewModel.SessionDistMasterFetch(
    course: Int,semester: Int,snrno: Int
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { sessionRepository.getSessionDistMaster(course, semester, snrno) }
    // Reached only after the IO work returns; an exception there propagates to the caller instead.
    mutableSessionRooms.value = result
}
