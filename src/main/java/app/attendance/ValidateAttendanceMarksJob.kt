package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

private suspend fun StudentAttendanceFragment.ValidateAttendanceMarksJob() {
    SessionManager.getMasterData(sessionData)
        ?.getMasterAttendanceSetting()
        ?.firstOrNull()
        ?.isAllowPreviousAttendance()
        .run {
            // A missing setting at any step counts as not allowed, so the summary stays hidden and
            // validation runs without the save flag.
            binding.isShowSummary = this == true
            if (this != true) validateAttendanceSubmission(false)
            // Rows are enabled whichever branch ran.
            binding.apply {
                // Enable the action layouts
                rowTwo.actionLayout.isEnabled = true
                rowThree.actionLayout.isEnabled = true
                rowFour.actionLayout.isEnabled = true
                rowOne.actionLayout.isEnabled = true
                rowFive.actionLayout.isEnabled = true
                rowSix.actionLayout.isEnabled = true
                rowSeven.actionLayout.isEnabled = true
            }

        }
}
