/*
 * Checks rowFive's summary row when anyAbsent is null, and unchecks it when an absent student is
 * passed.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import app.model.StudentAttendanceData

fun updatePresentAllCheckbox(fragment: StudentAttendanceFragment, anyAbsent: StudentAttendanceData?) {
    fragment.binding.rowFive.summaryCard.rowOne.setChecked(anyAbsent == null)
}
