/*
 * Copies an emitted attendance list into the fragment's attendanceList while that list is empty,
 * then runs LoadAttendanceAction on the main dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.model.StudentAttendanceData

internal class InitialListCollector(
    private val fragment : StudentAttendanceFragment
) : FlowCollector<List<StudentAttendanceData>> {
    override suspend fun emit(value: List<StudentAttendanceData>) {
        // An empty emission keeps the list empty, so the next emission is still taken.
        if (fragment.attendanceList.isEmpty()) {
            fragment.attendanceList.let {
                it.clear()
                it.addAll(value)
            }
            withContext(Dispatchers.Main) {
                LoadAttendanceAction(fragment)(this)
            }
        }
    }
}
