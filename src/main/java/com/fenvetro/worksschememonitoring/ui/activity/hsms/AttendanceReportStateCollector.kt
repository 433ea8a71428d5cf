/*
 * Turns each Resource from the view model's result flow into calls on the attendance screen.
 * Loading shows a please-wait progress view. Success hides it and passes the student list to the
 * activity's adapter. Error hides it and shows the message, or a default string when the message
 * is null.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.model.StudentAttendanceListResponse

/**
 * Flow collector for Attendance Report data.
 * Handles state changes for student attendance list.
 *
 * @param activity The [AttendanceReportActivity] instance.
 */
class AttendanceReportStateCollector(private val activity: AttendanceReportActivity) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Resource.Status.SUCCESS -> {
                activity.hideProgress()
                // The data is cast to StudentAttendanceListResponse, so null data still produces a
                // success state, with a null list.
                activity.concatAdapter.setState(Resource.success((value.data as StudentAttendanceListResponse?)?.studentAttendanceList))
            }

            Resource.Status.ERROR -> {
                activity.hideProgress()
                activity.showError(value.message ?: activity.getString(R.string.default_error_message))
            }

            Resource.Status.LOADING -> {
                activity.showProgress(activity.getString(R.string.please_wait), true)
            }
        }
    }
}
