/*
 * Observes Resource values for the attendance date screen and updates the fragment passed in. On
 * success it groups student details by class name into the list adapter and writes total, present
 * and absent counts into three text views found under root. On error it hides progress and shows a
 * failure title. On loading it shows a please-wait progress and hides that title. Because of
 * with(fragment), binding, requireContext, activity and getString all resolve on the fragment.
 */
package app.attendance

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.model.StudentAttendanceDetailResponseNew
import app.ui.ClassAttendanceListAdapter
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status

class AttendanceStateObserver(
    private var root: View,
    private val fragment: AttendanceDateFragment
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Unchecked cast: any emitted value that is not a Resource throws ClassCastException here,
        // so the observed source must only emit Resource values.
        it as Resource<*>
        with(fragment) {
            when (it.status) {
                Status.SUCCESS -> {
                    // When data or studentDetails is null, the list and counts are skipped and the
                    // earlier values stay on screen, but progress is still hidden below.
                    val response = it.data as StudentAttendanceDetailResponseNew?
                    response?.studentDetails?.let { details ->
                        val classNames = details.map { it.className }.distinct()
                        // Keys keep first-appearance order from distinct, so classes A, B, A give
                        // keys A and B, with A mapped to its two students and B to one.
                        val groupedDetails = classNames.associateWith { className ->
                            details.filter { it.className == className }
                        }

                        val adapter = ClassAttendanceListAdapter(requireContext(), classNames, groupedDetails)
                        binding.listView.setAdapter(adapter)

                        // Total, present and absent counts. For example, 5 students with three
                        // isAttend == 1 give 5, 3 and 2.
                        var total = 0
                        var present = 0
                        var absent = 0
                        for (student in details) {

                            // A null isAttend, or any value other than 1, counts as absent.
                            if (student.isAttend != null && student.isAttend == 1) {
                                present++
                            } else {
                                absent++
                            }
                            total++
                        }

                        // The !! makes a missing view id under root throw NullPointerException
                        // rather than skip the counts.
                        val txtTotalStudents = root.findViewById<TextView>(R.id.txtTotalStudents)!!
                        val txtTotalStudentsPresent = root.findViewById<TextView>(R.id.txtTotalStudentsPresent)!!
                        val txtTotalStudentsAbsent = root.findViewById<TextView>(R.id.txtTotalStudentsAbsent)!!

                        txtTotalStudents.text = "$total"
                        txtTotalStudentsPresent.text = "$present"
                        txtTotalStudentsAbsent.text = "$absent"
                    }

                    (activity as? BaseActivity)?.hideProgress()
                }
                Status.ERROR -> {
                    (activity as? BaseActivity)?.hideProgress()
                    binding.titleText.apply {
                        visibility = View.VISIBLE
                        text = "Failed to load attendance data"
                    }
                }
                Status.LOADING -> {
                    val message = getString(R.string.please_wait)
                    (activity as? BaseActivity)?.showProgress(message, true)
                    // Hiding the title here clears an earlier failure message when a new load
                    // starts.
                    binding.titleText.visibility = View.GONE
                }
            }
        }
    }
}
