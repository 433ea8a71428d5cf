/*
 * Loads student attendance for a class and date. It first sets resultState to loading, then
 * replaces it with whatever AttendanceListFetch returns from the IO dispatcher.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.AttendanceListFetch
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HSMSViewModel.studentAttendanceListCoroutine(
    date: String,
    classId: String
) {
    resultState.value = Resource.loading()

    // ── 2. Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // classId becomes className, and date becomes fromDate.
        AttendanceListFetch(
            repository = hsmsRepository,
            className = classId,
            fromDate = date
        ).fetch()
    }

    // ── 3. Push result ────────────
    resultState.value = result
}
