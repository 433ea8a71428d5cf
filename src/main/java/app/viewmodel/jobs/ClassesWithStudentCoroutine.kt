/*
 * Fetches the classes with their students for one session and stores the result in the session
 * view model. The fetch runs on IO, and the store happens back on the caller's dispatcher.
 */
package app.viewmodel.jobs

import app.repo.ClassesWithStudentFetch
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClassesWithStudentCoroutine(
    val viewModel: SessionViewModel,
    val getStudentList: String,
    val sessionId: String
) {

    suspend fun run(){
        val sessionRepository = viewModel.sessionRepository

        val classesWithStudentCoroutine = ClassesWithStudentFetch(sessionRepository, sessionId, getStudentList)
        // The fetch object is called like a function inside the IO block.
        val response = withContext(Dispatchers.IO) { classesWithStudentCoroutine() }


        viewModel.mutableSessionAttendance.value = response

    }
}
