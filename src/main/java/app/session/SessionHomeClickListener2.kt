/*
 * Handles the two buttons of the session home screen, with the action code given at construction
 * picking the branch. Code 0 checks every form field and spinner on SessionHomeActivity, builds an
 * AttendanceRequest from the screen's state, and sends it through submitAttendanceCoroutine on the
 * activity's ViewModel. Any other code opens SessionHistoryListActivity. The listener keeps no
 * state of its own and reads everything from the activity at click time, so the fields, spinners
 * and sessionItems must already be filled when the click comes.
 */
package app.session

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.model.Student
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import app.viewmodel.jobs.submitAttendanceCoroutine
import kotlinx.coroutines.launch

/**
 * action picks the branch in onClick: 0 submits the form, and any other value opens the history
 * list.
 */
class SessionHomeClickListener2(
    private val activity: SessionHomeActivity, private val action:Int
): android.view.View.OnClickListener
{
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // Every check below runs even after one has failed, so one click marks all missing
                // fields at once rather than one per click; shouldProceed only records whether any
                // check failed.
                var shouldProceed = true
                // text?.isNotEmpty() != true counts both null text and an empty string as missing,
                // while a field holding only spaces passes because nothing trims it.
                if (activity.binding.editText7.text?.isNotEmpty() != true) {
                    activity.binding.editText7.error = "Please Enter A Distric"
                    shouldProceed = false
                }
                if (activity.binding.editText5.text?.isNotEmpty() != true) {
                    activity.binding.editText5.error = "Please Enter A Block"
                    shouldProceed = false
                }
                if (activity.binding.editText11.text?.isNotEmpty() != true) {
                    activity.binding.editText11.error = "Please Enter A Date"
                    shouldProceed = false
                }
                if (activity.binding.editText10.text?.isNotEmpty() != true) {
                    activity.binding.editText10.error = "Please Enter A Hostel Name"
                    shouldProceed = false
                }
                if (activity.binding.editText3.text?.isNotEmpty() != true) {
                    activity.binding.editText3.error = "Please Enter A Hostel Area"
                    shouldProceed = false
                }
                if (activity.binding.editText6.text?.isNotEmpty() != true) {
                    activity.binding.editText6.error = "Please Select A Boys/Grils/Co-ed"
                    shouldProceed = false
                }
                if (activity.binding.editText1.text?.isNotEmpty() != true) {
                    activity.binding.editText1.error = "Please Enter Observer Name"
                    shouldProceed = false
                }
                if (activity.binding.editText2.text?.isNotEmpty() != true) {
                    activity.binding.editText2.error = "Please Enter Observer Phone"
                    shouldProceed = false
                }
                if (activity.binding.editText6.text?.isNotEmpty() != true) {
                    activity.binding.editText6.error = "Please Select A Boys/Grils/Co-ed"
                    shouldProceed = false
                }
                if (activity.binding.editText8.text?.isNotEmpty() != true) {
                    activity.binding.editText8.error = "Please Enter A Duration"
                    shouldProceed = false
                }
                if (activity.binding.editText4.text?.isNotEmpty() != true) {
                    activity.binding.editText4.error = "Please Select A Date"
                    shouldProceed = false
                }
                // Spinners have no field error, so their failures go through showToast
                // instead. The placeholder label, and a spinner whose items have not come yet,
                // count as no selection, the same as an empty label.
                if ((activity.binding.spinner2.selectedItem ?: "").toString() == "") {
                    activity.showToast("Please Select A Session Code")
                    shouldProceed = false
                }
                else if (activity.binding.spinner2.selectedItem.toString() == "Select Session") {
                    activity.showToast("Please Select A Session Code")
                    shouldProceed = false
                }
                if ((activity.binding.spinner3.selectedItem ?: "").toString() == "") {
                    activity.showToast("Please Select A Session Year")
                    shouldProceed = false
                }
                else if (activity.binding.spinner3.selectedItem.toString() == "Select Year") {
                    activity.showToast("Please Select A Session Year")
                    shouldProceed = false
                }
                if ((activity.binding.spinner1.selectedItem ?: "").toString() == "") {
                    activity.showToast("Please Select A Shift")
                    shouldProceed = false
                }
                else if (activity.binding.spinner1.selectedItem.toString() == "Select Conduction") {
                    activity.showToast("Please Select A Shift")
                    shouldProceed = false
                }
                if (activity.binding.editText9.text?.isNotEmpty() != true) {
                    activity.binding.editText9.error = "Please Provide Feedback"
                    shouldProceed = false
                }
                // When every check passes, the request takes the spinner labels as shown, the
                // attendance date, month and employee name held by the activity, and the typed
                // duration with " Min" appended, so an entry of 45 is sent as "45 Min".
                if (shouldProceed) {

                    // Only students whose getIsAttend() is non-null go into the request, and a
                    // student left unmarked is dropped rather than sent with a default; a null
                    // reportedAttendance is sent as 0.
                    val sessionStudent = activity.sessionItems.mapNotNull {
                        // let runs only for a non-null attendance value and otherwise returns
                        // null, which mapNotNull then discards.
                        it.getIsAttend()?.let { attendance ->
                            Student(
                                activity.sessionCount,
                                it.getStudentId().toInt(),
                                attendance,
                                it.reportedAttendance ?: 0,
                                activity.employeeName
                            )
                        }
                    }

                    // Create attendance request
                    val request = AttendanceRequest(
                        Hostel_Id = activity.sessionCount,
                        Session = activity.binding.spinner3.selectedItem.toString(),
                        Session_Date = activity.attendanceDate,
                        Session_Code = activity.binding.spinner2.selectedItem.toString(),
                        Session_Conducted = activity.binding.spinner1.selectedItem.toString(),
                        Session_Duration = "${activity.binding.editText8.text} Min",
                        Feedback = activity.binding.editText9.text.toString(),
                        Attn_Month = activity.currentMonth,
                        By = activity.employeeName,
                        FacilatorName = activity.binding.editText1.text.toString(),
                        FacilatorPhone = activity.binding.editText2.text.toString(),
                        StudentList = sessionStudent
                    )

                    // Get ViewModel and submit attendance
                    val viewModel = activity.viewModel

                    // Publish the loading state before submitting
                    viewModel.mutableSessionSubmitResponse.value = Resource.loading()

                    // Debug logging
                    Log.d("API_REQUEST", "Submitting: $request")

                    // Submit attendance using coroutines
                    viewModel.viewModelScope.launch {
                        // The loading value is set on the main thread before this launch, so
                        // observers of mutableSessionSubmitResponse show progress before the
                        // submit begins; the job belongs to viewModelScope and is cancelled if the
                        // ViewModel is cleared.
                        submitAttendanceCoroutine(viewModel, request)
                    }
                } else {
                    // Show error message for invalid form
                    activity.showToast("Please fill in all the required fields correctly.")

                }
            }
            else -> {
                // Every action other than 0 ends here, and the intent carries no extras, so
                // SessionHistoryListActivity gets no data from this screen.
                val intent = Intent(
                    activity,
                    SessionHistoryListActivity::class.java
                )
                activity.startActivity(intent)
            }
        }
    }

}
