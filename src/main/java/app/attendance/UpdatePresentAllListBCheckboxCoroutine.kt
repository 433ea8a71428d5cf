/*
 * Checks rowSix's summary row when anyAbsent is null, and unchecks it when an absent student is
 * passed.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import app.model.StudentAttendanceData

fun updatePresentAllListBCheckbox(fragment: StudentAttendanceFragment, anyAbsent: StudentAttendanceData?) {
    fragment.binding.rowSix.summaryCard.rowOne.setChecked(anyAbsent == null)
}
