/*
 * Calls refresh on the concat adapter inside the current value of stateAdapterA.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

fun refreshAdapter(fragment: StudentAttendanceFragment) {
    fragment.stateAdapterA.value.concatAdapter.refresh()
}
