/*
 * Submits a warden's attendance, with photo keys, student count, mode and coordinates, by
 * executing WardenAttendanceSubmit on the IO dispatcher. It stores the outcome in
 * attendanceMutable without publishing a loading state first.
 */
package app.viewmodel.jobs

import app.model.AttendanceMode
import app.repo.WardenAttendanceSubmit
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HSMSViewModel.wardenAttendanceSubmitCoroutine(
    mode: AttendanceMode,
    studentImageKey: String,
    wardenImageKey: String,
    totalStudentCount: Int,
    latitude: Double,
    longitude: Double
) {

    // ── Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // The image keys are handed over as the student and warden photo sources, and
        // totalStudentCount is passed as studentCount.
        WardenAttendanceSubmit(
            latitude = latitude,
            longitude = longitude,
            studentCount = totalStudentCount,
            attendanceMode = mode,
            repo = hsmsRepository,
            studentPhotoSource = studentImageKey,
            wardenPhotoSource = wardenImageKey
        ).execute()
    }

    // ── Push result ────────────
    attendanceMutable.value = result
}
