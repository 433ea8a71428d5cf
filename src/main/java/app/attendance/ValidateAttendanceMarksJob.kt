/*
 * Checks whether the first master attendance setting allows previous attendance and shows the
 * summary only when it does; otherwise it reruns submission validation. In every case it then
 * enables the action layouts of all seven rows.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

internal suspend fun StudentAttendanceFragment.ValidateAttendanceMarksJob() {
    masterData
        ?.getMasterAttendanceSetting()
        ?.firstOrNull()
        ?.isAllowPreviousAttendance()
        .run {
            // A missing masterData, an empty settings list or a null flag all count as not
            // allowed.
            binding.setShowSummary(this == true)
            if (this != true) validateAttendanceSubmission(false)
            binding.apply {
                // Enable the action layouts
                rowTwo.rightView.actionLayout.isEnabled = true
                rowThree.rightView.actionLayout.isEnabled = true
                rowFour.rightView.actionLayout.isEnabled = true
                rowOne.rightView.actionLayout.isEnabled = true
                rowFive.rightView.actionLayout.isEnabled = true
                rowSix.rightView.actionLayout.isEnabled = true
                rowSeven.rightView.actionLayout.isEnabled = true
            }

        }
}
