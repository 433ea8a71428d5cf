package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import ui.dialog.BaseDialogFragment
import app.session.SessionManager

// Builds the allowed submission time message and shows it when requested.
class AttendanceWindowValidator(
    private val fragment: StudentAttendanceFragment,
    private val showAlert: Boolean,
) {
    fun validate() {
        val masterData = SessionManager.getMasterData(fragment.U())
        // Null master data or a null setting leaves setting null, so the fallback text below is
        // used.
        val setting = masterData?.masterAttendanceSetting?.let { oc.u_2.x0(it) }
        // String concatenation prints missing times as null, e.g. "between null to null".
        val message = setting?.attText
            ?: ("Attendance submission is allowed between " + setting?.startTime + " to " + setting?.endTime + " Everyday Only.")

        if (showAlert) {
            BaseDialogFragment.showAlertDialog(
                fragment,
                body = message,
                onConfirm = UnitResultProvider,
            )
        }
    }
}
