/*
 * Looks up the first attendance setting in the master data stored under "master_data_hsms" and,
 * only when showAlert is true, shows its message in a dialog on the fragment whose positive button
 * does nothing extra.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import app.model.MasterDataHSMS
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper

// Builds the allowed submission time message and shows it when requested.
class AttendanceWindowValidator(
    private val fragment: StudentAttendanceFragment,
    private val showAlert: Boolean,
) {
    fun validate() {
        val masterData = PrefsHelper.get(fragment.requireContext(), MasterDataHSMS::class.java, "master_data_hsms")
        val setting = masterData?.getMasterAttendanceSetting()?.firstOrNull()
        // A non-null attText is shown as is; otherwise the times are joined, e.g. 09:00 and 11:00
        // give "...between 09:00 to 11:00 Everyday Only."
        val message = setting?.attText
            ?: ("Attendance submission is allowed between " + setting?.startTime + " to " + setting?.endTime + " Everyday Only.")

        if (showAlert) {
            fragment.showAlertDialog(
                message = message,
                positiveButtonClickListener = UnitResultProvider,
            )
        }
    }
}
