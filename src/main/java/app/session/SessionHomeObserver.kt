/*
 * Reacts to LiveData results on the session home screen, with the action code picking which of two
 * Resource types the value holds. Code 0 takes the student list. On success it refills the
 * activity's sessionItems and filteredSessionItems, draws one checkbox per class name, and builds
 * the grouped SessionAttendanceAdapter for the expandable list; on loading or error it empties
 * both lists. Any other code takes the session years and fills spinner3 with a placeholder
 * followed by the year names. Both branches show the activity's loading dialog on loading and hide
 * it on success or error.
 */
package app.session

import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.SessionStudentDetailResponse
import app.model.SessionYearResponse
import app.ui.SessionAttendanceAdapter
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

/**
 * Each instance serves one LiveData, and action must match the type that LiveData emits, because
 * onChanged casts the value without checking it.
 */
class SessionHomeObserver(
    private val activity: SessionHomeActivity,
    private val action: Int
): Observer<Any?>
{
    override fun onChanged(value: Any?) {
        when(action) {
            0 -> {
                // The generic argument of this cast is unchecked, and a value that is not a
                // Resource at all throws ClassCastException here.
                val resource = value as Resource<SessionStudentDetailResponse>
                // Status ordinals: 0 success, 1 error, 2 loading
                when (resource.status.ordinal) {
                    0 -> {
                        // A success with null data or null studentDetails skips the whole rebuild
                        // and leaves the lists, checkboxes and adapter as they were, but the
                        // dialog is still hidden below.
                        resource.data?.studentDetails?.let { studentDetails ->
                            activity.filteredSessionItems.clear()
                            activity.sessionItems.clear()
                            // Each student's reportedAttendance is reset to 0 on every load, so a
                            // reload discards any counts set before it; SessionHomeClickListener2
                            // later sends this value unchanged.
                            studentDetails.forEach { it.reportedAttendance = 0 }
                            activity.filteredSessionItems.addAll(studentDetails)
                            // Both lists now hold the same student objects, so a change to one
                            // student shows through either list, and the two groupings below
                            // produce the same class names.
                            activity.sessionItems.addAll(activity.filteredSessionItems)
                            val regularStudents =
                                activity.sessionItems.groupBy { it.getClassName().trim() }
                            val exceptionStudents =
                                activity.filteredSessionItems.groupBy { it.getClassName().trim() }
                            // Class names are trimmed before grouping, so "7A" and "7A " fall into
                            // one group; groupBy keeps classes in the order they first appear in
                            // the response.
                            val uniqueGroupNames = regularStudents.keys.filterNotNull().toList()
                            val groupedData = uniqueGroupNames.associateWith { groupName ->
                                regularStudents[groupName]
                                    ?.mapNotNull { it }
                                    ?: emptyList()
                            }

                            val uniqueNames = exceptionStudents.keys.filterNotNull().toList()
                            val groupedfilterData = uniqueNames.associateWith { groupName ->
                                exceptionStudents[groupName]
                                    ?.mapNotNull { it }
                                    ?: emptyList()
                            }
                            val uniqueRecords = groupedfilterData.keys.filterNotNull().toList()


                            // Old checkboxes and sessionNames are cleared first so that a repeated
                            // success does not duplicate them, and sessionNames then lists exactly
                            // the classes that have a checkbox.
                            activity.binding.layout.removeAllViews() // Clear previous checkboxes
                            activity.sessionNames.clear()
                            // A class whose trimmed name is empty still gets a group in the
                            // expandable list, but it gets no checkbox and no entry in
                            // sessionNames.
                            uniqueRecords
                                .map { it.trim() }
                                .filter { it.isNotEmpty() }
                                .distinct()
                                .forEach { groupName ->
                                    activity.sessionNames.add(groupName)
                                    val checkBox = CheckBox(activity).apply {
                                        text = groupName
                                        isChecked = true // Default to selected
                                        setTextColor(ContextCompat.getColor(activity, R.color.white))
                                        textSize = 16f
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            // setMargins takes raw pixels, not dp, so this spacing
                                            // varies with screen density.
                                            setMargins(0, 8, 15, 8) // Spacing between checkboxes
                                        }
                                        buttonDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_checkbox_background)
                                        setOnCheckedChangeListener(
                                            ClassFilterCheckListener(activity,
                                                groupName
                                            )
                                        )
                                    }
                                    activity.binding.layout.addView(checkBox)
                                }
                            // The adapter gets the full grouping by class, not a filtered one, so
                            // every class is present when the list first appears.
                            activity.adapter = SessionAttendanceAdapter(activity, uniqueGroupNames, groupedData)
                            activity.binding.listView.setAdapter(activity.adapter)
                            // Posting defers the collapse until the list has taken the new
                            // adapter, so every group from 0 to getGroupCount() - 1 starts
                            // collapsed.
                            activity.binding.listView.post {
                                activity.adapter?.let { adapter ->
                                    val count = adapter.getGroupCount()
                                    for (i in 0 until count) {
                                        activity.binding.listView.collapseGroup(i)
                                    }

                                }
                            }
                            // The expand and collapse listeners are attached again on each
                            // successful load.
                            activity.binding.listView.setOnGroupExpandListener(SessionHomeGroupExpandListener(activity))
                            activity.binding.listView.setOnGroupCollapseListener(SessionHomeGroupCollapseListener(activity))


                        }
                        activity.hideLoading()

                    }
                    // An error hides the dialog and empties both lists without touching the
                    // checkboxes or the adapter.
                    1 -> {
                        activity.hideLoading()
                        activity.filteredSessionItems.clear()
                        activity.sessionItems.clear()
                    }
                    // Loading empties both lists before the result arrives, so nothing from an
                    // earlier load is read from them while the dialog is up.
                    2 -> {
                        activity.filteredSessionItems.clear()
                        activity.sessionItems.clear()
                        activity.showLoading(activity.getString(R.string.please_wait), true)
                    }
                }
            }
            else -> {
                val resource = value as Resource<SessionYearResponse>
                // Status ordinals: 0 success, 1 error, 2 loading
                when (resource.status.ordinal) {
                    0 -> {
                        // Position 0 is the placeholder "Select Year", which
                        // SessionHomeClickListener2 rejects, so year n of the response sits at
                        // position n + 1; each yearName must be non-null, or !! throws.
                        resource.data?.sessionYearData?.let { sessionYears ->
                            val sessionLabels =
                                listOf("Select Year") + sessionYears.map { it.yearName!! }
                            val adapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_spinner_item,
                                sessionLabels
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            activity.binding.spinner3.adapter = adapter

                            // The spinner is reset to the placeholder, so after each load the user
                            // must pick a year again before the form can be submitted.
                            if (sessionLabels.isNotEmpty()) {
                                activity.binding.spinner3.setSelection(0)
                            }

                            // The listener gets the same label list as the adapter, so its
                            // positions line up with the spinner's.
                            val listener = SessionHomeActivity.YearSelectListener(sessionLabels, activity)

                            activity.binding.spinner3.onItemSelectedListener = listener
                        }
                        activity.hideLoading()
                    }
                    1 -> activity.hideLoading()
                    2 -> activity.showLoading(activity.getString(R.string.please_wait), true)
                }
            }
        }
    }
}
