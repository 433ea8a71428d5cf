/*
 * Binds one student attendance row. It sets the row's view model and shows the item's presence on
 * the switch without firing the switch's listener. It then attaches click and checked-change
 * listeners, both given the code 6. Last, it starts a coroutine in the fragment's lifecycle scope
 * that enables or disables the switch once its checks finish.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.databinding.ViewDataBinding
import coroutine.CoroutineLauncher
import app.databinding.ItemStudentAttendanceBinding
import app.attendance.CheckedChangeListener
import app.attendance.SwitchToggleClickListener
import app.model.StudentAttendanceData
import app.collections.u_2
import app.session.SessionManager
import app.util.StringUtils

class ApprovalItemBinder(
    private val fragment: StudentAttendanceFragment
) : (ViewDataBinding, StudentAttendanceData, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: StudentAttendanceData, pos: Int) {
        // Bindings of any other type are skipped, so the row keeps whatever state it already had.
        val b = binding as? ItemStudentAttendanceBinding
        if (b != null) {
            b.viewModel = item

            val isPresent = item.isPresent
            // The old listener is removed before isChecked is set, so showing a recycled row's
            // state does not report a change for the item.
            b.switchButton.setOnCheckedChangeListener(null)
            b.switchButton.isChecked = isPresent

            b.root.setOnClickListener(SwitchToggleClickListener(b, 6))
            b.switchButton.setOnCheckedChangeListener(CheckedChangeListener(item, 6, fragment))

            // The switch is editable when previous attendance is allowed or the submission check passes
            CoroutineLauncher.launch(StringUtils.lifecycleScopeOf(fragment)) {
                val masterConfig = SessionManager.masterDetails(fragment.requireContext())
                var allow = false
                val masterSetting = masterConfig?.masterAttendanceSetting
                if (masterSetting != null) {
                    // Only the first master setting is read; a missing config, an empty setting
                    // list or a false flag leaves allow false.
                    val firstSetting = u_2.x0(masterSetting)
                    if (firstSetting != null) {
                        allow = firstSetting.isAllowPreviousAttendance
                    }
                }
                // The submission check runs only when the master setting did not already allow
                // editing.
                if (!allow) {
                    allow = fragment.validateAttendanceSubmission(false)
                }
                // The same result drives both the binding's enabled flag and the switch itself,
                // which keeps them in step.
                b.setEnabledFlag(allow)
                b.switchButton.isEnabled = allow
            }
        }
    }
}
