/*
 * Binds one student attendance row in the same way as the approval binder, except that the
 * listeners get the code 5. Deciding whether the switch is enabled is handed to
 * SwitchEnableCoroutineXI. That runs in the fragment's lifecycle scope and gets the fragment and
 * this binding.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.databinding.ViewDataBinding
import coroutine.CoroutineLauncher
import app.databinding.ItemStudentAttendanceBinding
import app.attendance.CheckedChangeListener
import app.attendance.SwitchToggleClickListener
import app.model.StudentAttendanceData
import app.util.StringUtils

/**
 * Binds attendance rows; bindings that are not ItemStudentAttendanceBinding are left untouched.
 */
class AttendanceItemBinder(
    private val fragment: StudentAttendanceFragment
) : (ViewDataBinding, StudentAttendanceData, Int) -> Unit {

    override fun invoke(
        binding: ViewDataBinding,
        item: StudentAttendanceData,
        pos: Int
    ) {
        (binding as? ItemStudentAttendanceBinding)?.run {
            viewModel = item
            val isPresent = item.isPresent
            // The listener is detached before setting isChecked, so a recycled row being rebound
            // does not raise a change for the new item.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = isPresent

            root.setOnClickListener(
                SwitchToggleClickListener(this, 5)
            )
            switchButton.setOnCheckedChangeListener(
                CheckedChangeListener(item, 5, fragment)
            )
            // The launch returns at once and the enabled state arrives later, so the row can be
            // seen before that coroutine finishes.
            CoroutineLauncher.launch(
                StringUtils.lifecycleScopeOf(fragment),
                block = SwitchEnableCoroutineXI(fragment, this)
            )
        }
    }
}
