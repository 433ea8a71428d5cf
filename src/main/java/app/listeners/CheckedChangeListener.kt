/*
 * One RadioGroup listener is shared by several screens, and caseIndex picks which screen class
 * target is cast to and what a checked change does. Cases 0 and 1 record whether an agency or a
 * department inspected and reload the inspection list. Case 2 switches between the grade layout
 * and the marks layouts, and case 3 matches the checked button's label against the report options
 * to reload items. Any other index treats target as an HSMSReportingFragment and swaps its child
 * fragment. If caseIndex and target's class don't match, the cast throws on the first change.
 */
package app.listeners

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.DailyConsumptionReportingFragmentNew
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.HSMSReportingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.attendance.AttendanceDateFragment
import app.attendance.MonthlyAttendanceFragment
import app.viewmodel.jobs.inspectionListCoroutine
import ra.InspectedByType

class CheckedChangeListener(val caseIndex: Int, val target: Any) :
                                                                RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(caseIndex) {
            0 -> {
                val activity = target as InspectionDetailActivity
                // If the checked id is neither button, inspectionBy keeps its previous value but
                // the reload below still runs.
                if (checkedId == R.id.rbAgency) {
                    activity.inspectionBy = InspectedByType.AGENCY
                } else if (checkedId == R.id.rbDepartment) {
                    activity.inspectionBy = InspectedByType.DEPARTMENT
                }
                val inspectionId = activity.inspectionId
                // Without an inspection id, only inspectionBy changes and nothing is reloaded.
                if (inspectionId != null) {
                    val viewModel = activity.viewModel
                    // The enum's ordinal is sent as an int, so reordering InspectedByType changes
                    // the value the job receives.
                    val ordinal = activity.inspectionBy.ordinal
                    // Loading is set before the launch so observers show progress before the IO
                    // work returns; the job sets the list on the main thread.
                    viewModel.inspectionsMutable.value = Resource.loading()
                    viewModel.viewModelScope.launch {
                        viewModel.inspectionListCoroutine(inspectionId, ordinal)
                    }
                }
            }
            1 -> {
                val activity = target as WorkDetailActivity
                if (checkedId == R.id.rbAgency) {
                    activity.inspectionBy = InspectedByType.AGENCY
                } else if (checkedId == R.id.rbDepartment) {
                    activity.inspectionBy = InspectedByType.DEPARTMENT
                }
                // This reload is tied to the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed, and no id check happens here.
                activity.lifecycleScope.launch(block = WorkDetailActivity.InspectionReloadJob(activity, null))
            }
            2 -> {
                val activity = target as StudentAdmissionActivity
                // An unrecognized id leaves all three layouts as they were.
                if (checkedId == R.id.Grading) {
                    activity.binding.gradeLayout.visibility = View.VISIBLE
                    activity.binding.marksLayout.visibility = View.GONE
                    activity.binding.totalMarksLayout.visibility = View.GONE
                } else if (checkedId == R.id.Mark) {
                    activity.binding.gradeLayout.visibility = View.GONE
                    activity.binding.marksLayout.visibility = View.VISIBLE
                    activity.binding.totalMarksLayout.visibility = View.VISIBLE
                }
            }
            3 -> {
                val fragment = target as DailyConsumptionReportingFragmentNew
                // Both lists are cleared inside the loop, so an empty reportOptions leaves them
                // untouched. If no option's name equals the button text, they are still cleared
                // but no reload starts.
                for (option in fragment.viewModel.reportOptions) {
                    fragment.consumptionItems.clear()
                    fragment.viewModel.selectedItems.clear()
                    if (group.findViewById<RadioButton>(checkedId).text.toString() == option.name) {
                        fragment.selectedOptionId = option.id
                        fragment.binding.itemSpinner.setItem(ArrayList())
                        // The job runs on Dispatchers.IO in a new scope, not the fragment's
                        // lifecycle scope.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = DailyConsumptionReportingFragmentNew.ItemsReloadJob(fragment, null)
                        )
                    }
                }
            }
            else -> {
                val fragment = target as HSMSReportingFragment
                // Only the daily branch updates the title. Monthly keeps whatever title was last
                // set.
                if (checkedId == R.id.rbDailyReport) {
                    fragment.updateTitle("daily reporting")
                    // replace puts a fresh fragment instance in R.id.container on each change and
                    // removes the previous one.
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.container, AttendanceDateFragment(), null)
                        .commit()
                } else if (checkedId == R.id.rbMonthlyReport) {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.container, MonthlyAttendanceFragment(), null)
                        .commit()
                }
            }
        }
    }
}
