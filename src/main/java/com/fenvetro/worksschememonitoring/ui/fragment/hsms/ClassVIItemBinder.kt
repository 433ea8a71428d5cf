/*
 * Fills one class VI attendance row with level 1 listeners, like the other class binders. On every
 * bind it also starts updatePresentAllViCoroutine for the fragment on the IO dispatcher, alongside
 * the main-thread coroutine that sets the switch's enabled state.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.attendance.CheckedChangeListener
import app.attendance.SwitchToggleClickListener
import attendance.updatePresentAllViCoroutine
import app.databinding.ItemStudentAttendanceBinding
import app.model.StudentAttendanceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Binds a class VI attendance row at level 1; a binding that is not a ItemStudentAttendanceBinding is
 * skipped.
 */
internal class ClassVIItemBinder(
    private val fragment: StudentAttendanceFragment
) : (ViewDataBinding, StudentAttendanceData, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: StudentAttendanceData, position: Int) {
        // Any other binding type returns here unchanged.
        val row = binding as? ItemStudentAttendanceBinding ?: return

        row.setViewModel(item)

        // 1. ปักธงสถานะเริ่มต้น
        val sw = row.switchButton


        // 2. ใส่ Listener กด Row -> สลับสวิตช์
        val rowToggleListener = SwitchToggleClickListener(switch = row, class_level = 1)
        row.row.setOnClickListener(rowToggleListener)

        // 3. จัดการ Listener
        val standardListener = CheckedChangeListener(item, class_level = 1, self = fragment)
        // The old listener is removed before isChecked is set, so restoring the item's state does
        // not fire a recycled row's listener. The new listener is attached only after that.
        sw.setOnCheckedChangeListener(null)
        sw.isChecked = item.isPresent
        row.switchButton.setOnCheckedChangeListener(standardListener)

        // This runs off the main thread, so its order relative to the enable coroutine below is
        // not fixed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            updatePresentAllViCoroutine(self = fragment)
        }

        fragment.lifecycleScope.launch {
            switchEnableCoroutineVI(self = fragment, viewBinding = row)
        }
    }
}
