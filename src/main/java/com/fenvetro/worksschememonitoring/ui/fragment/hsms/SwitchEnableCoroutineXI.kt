/*
 * Sets a class XI row switch's enabled state and writes the same value to the binding flag and to
 * the switch, so the two agree.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import app.databinding.ItemStudentAttendanceBinding
import app.session.SessionManager

internal suspend fun switchEnableCoroutineXI(
    self: StudentAttendanceFragment,
    viewBinding: ItemStudentAttendanceBinding
) {
    val setting = SessionManager.toMasterData(self.masterDataSource)
        ?.masterAttendanceSetting
        ?.firstOrNull()

    // When master data is missing or the setting list is empty, validation decides instead.
    val isEnabled = if (setting?.isAllowPreviousAttendance == true) {
        true
    } else {
        self.validateAttendanceSubmission(isClicked = false)
    }
    val compat = viewBinding.switchButton
    viewBinding.setEnabledFlag(isEnabled)
    compat.isEnabled = isEnabled
}
