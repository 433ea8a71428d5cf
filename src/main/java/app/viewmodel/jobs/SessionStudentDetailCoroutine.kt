/*
 * Fetches one student's detail within a session through StudentDetailFetch on the IO dispatcher
 * and places the result in mutableSessionList.
 */
package app.viewmodel.jobs

import app.repo.StudentDetailFetch
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sessionStudentDetailCoroutine(
    sessionViewModel: SessionViewModel,
    sessionId: String,
    studentId: String
) {
    val repository = sessionViewModel.sessionRepository

    val result = withContext(Dispatchers.IO) {
        StudentDetailFetch(repository, sessionId, studentId).fetch()
    }

    // withContext resumes on the caller's dispatcher, so this assignment runs there rather than on
    // IO.
    sessionViewModel.mutableSessionList.value = result
}
