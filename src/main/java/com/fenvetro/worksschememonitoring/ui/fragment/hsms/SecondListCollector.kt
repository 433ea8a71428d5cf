/*
 * Fills secondAttendanceList from emissions that arrive while attendanceList, which
 * InitialListCollector fills, is empty, then runs LoadSecondAttendanceAction on the main
 * dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.model.StudentAttendanceData

internal class SecondListCollector(
    private val fragment : StudentAttendanceFragment
) : FlowCollector<List<StudentAttendanceData>> {
    override suspend fun emit(value: List<StudentAttendanceData>) {
        // The second list is only filled while the first list is still empty
        if (fragment.attendanceList.isEmpty()) {
            // Clearing first makes each accepted emission replace the earlier contents rather than
            // add to them.
            fragment.secondAttendanceList.apply {
                clear()
                addAll(value)
            }
            withContext(Dispatchers.Main) {
                LoadSecondAttendanceAction(fragment)(this)
            }
        }
    }
}
