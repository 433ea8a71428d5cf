/*
 * When the device is online, requests attendance for the stored date and first hostel, deletes
 * that date's local rows, then reloads; without saved user data it only reloads.
 */
package app.attendance

import app.network.isOnline
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

suspend fun StudentAttendanceFragment.AttendanceSubmitCoroutine() {
    if (!requireContext().isOnline()) return
    val userSettings = SessionManager.getUserData(requireContext())
    if (userSettings == null) {
        loadData()
        return
    }
    viewModel.getDateAttendance(hostelId = userSettings.hostelDetails?.firstOrNull()!!.hostelId, instituteId = 18, date = attendanceDate!!)
    // Local rows for the date are cleared only after the request call returns.
    hsmsDao.deleteByDate(attendanceDate!!)
    loadData()
}
