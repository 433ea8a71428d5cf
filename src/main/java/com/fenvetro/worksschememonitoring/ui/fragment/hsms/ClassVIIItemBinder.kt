/*
 * Fills one class VII attendance row. It loads the item into the binding, sets the switch to the
 * item's present state, and attaches a row click listener and a checked-change listener, both with
 * level 2. It then starts a lifecycle-scoped coroutine that decides whether the switch is enabled.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.attendance.CheckedChangeListener
import app.attendance.SwitchToggleClickListener
import app.databinding.ItemStudentAttendanceBinding
import app.model.StudentAttendanceData
import kotlinx.coroutines.launch

/**
 * Binds a class VII attendance row; a binding that is not a ItemStudentAttendanceBinding is left untouched.
 */
internal class ClassVIIItemBinder(
    private val fragment: StudentAttendanceFragment
) : (ViewDataBinding, StudentAttendanceData, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: StudentAttendanceData, position: Int) {
        // Any other binding type returns here untouched.
        val row = binding as? ItemStudentAttendanceBinding ?: return

        row.setViewModel(item)

        // 1. ปักธงสถานะเริ่มต้น
        val isPresent = item.isPresent
        val sw = row.switchButton
        // Removes the previous bind's listener before isChecked is set, because setting it would
        // otherwise fire that listener for an item the row no longer shows.
        sw.setOnCheckedChangeListener(null)
        sw.isChecked = isPresent

        // 2. ใส่ Listener กด Row -> สลับสวิตช์
        val rowToggleListener = SwitchToggleClickListener(switch = row, class_level = 2)
        row.row.setOnClickListener(rowToggleListener)

        // 3. จัดการ Listener
        val standardListener = CheckedChangeListener(item, class_level = 2, self = fragment)
        row.switchButton.setOnCheckedChangeListener(standardListener)

        // Runs on the main thread and is cancelled along with the fragment's lifecycle.
        fragment.lifecycleScope.launch {
            switchEnableCoroutineVII(self = fragment, viewBinding = row)
        }
    }
}
