/*
 * Flow collector that copies each emitted list into the fragment's secondaryList, then calls
 * loadSecondaryDetails on the main dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendance

// Fills the list only once, then updates the UI on the main thread.
class SecondaryListCollector<T>(
    private val fragment: StudentAttendanceFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<StudentAttendance>
        // A non-empty secondaryList drops the emission; an emitted empty list leaves it empty, so
        // the next emission is copied and loaded again.
        if (fragment.secondaryList.isEmpty()) {
            fragment.secondaryList.clear()
            fragment.secondaryList.addAll(list)
            withContext(Dispatchers.Main) { fragment.loadSecondaryDetails() }
        }
    }
}
