/*
 * Checks rowSeven's summary row when anyAbsent is null, and unchecks it when an absent student is
 * passed.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import app.model.StudentAttendanceData

fun updatePresentAllListCCheckbox(fragment: StudentAttendanceFragment, anyAbsent: StudentAttendanceData?) {
    fragment.binding.rowSeven.summaryCard.rowOne.setChecked(anyAbsent == null)
}
