/*
 * Collects attendance-check results and sets the fragment's isSubmissionAllowed flag from the
 * first entry of the response. Submission stays open unless that entry is marked submitted. In
 * that case an alert shows the fragment's formattedDate with the present and absent totals.
 * Statuses other than SUCCESS change nothing.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import com.fenvetro.worksschememonitoring.R
import app.model.CheckAttendanceResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import ui.dialog.BaseDialogFragment
import kotlinx.coroutines.flow.FlowCollector

class AttendanceSubmittedCollector(
    private val fragment: StudentAttendanceFragment
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        // Other statuses fall through, so the flag keeps whatever value it had before.
        if (value.status == Resource.Status.SUCCESS) {
            // A null body or an empty responseData list leaves data null, which allows
            // submission.
            val resp = value.data as CheckAttendanceResponse?
            val data = resp?.responseData?.firstOrNull()
            // An explicit false counts the same as a missing entry; only true closes submission.
            if (data?.isSubmitted != true) {
                fragment.isSubmissionAllowed = true
            } else {
                fragment.isSubmissionAllowed = false
                BaseDialogFragment.showAlertDialog(
                    fragment,
                    fragment.getString(R.string.alert),
                    fragment.resources.getString(
                        R.string.alert_attendance_already_submitted,
                        fragment.formattedDate,
                        data?.totalStudentPresent,
                        data?.totalStudentAbsent
                    ), action = NoOpAction
                )
            }
        }
    }
}
