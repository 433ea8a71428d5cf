/*
 * Calls refresh on the concat adapter inside the current value of stateAdapterB.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

fun refreshListBAdapter(fragment: StudentAttendanceFragment) {
    fragment.stateAdapterB.value.concatAdapter.refresh()
}
