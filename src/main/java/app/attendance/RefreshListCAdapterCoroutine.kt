/*
 * Calls refresh on the concat adapter inside the current value of stateAdapterC.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

fun refreshListCAdapter(fragment: StudentAttendanceFragment) {
    fragment.stateAdapterC.value.concatAdapter.refresh()
}
