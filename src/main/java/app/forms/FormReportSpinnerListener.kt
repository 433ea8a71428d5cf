/*
 * Reacts to a form-type pick in the spinner by clearing the report list, marking results as
 * loading and launching a coroutine that fetches that type's reports for the logged-in user. The
 * picked type's id is passed on as the payroll id. With no signed-in user id, a no-data message is
 * shown and no fetch starts.
 */
package app.forms

import android.view.View
import android.widget.AdapterView
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.FormSummary
import app.viewmodel.jobs.formsReportsCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity

class FormReportSpinnerListener(
    val formTypes: ArrayList<FormSummary>,
    val activity: FormReportListActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes formTypes directly, so this list must match the spinner adapter's order
        // and size.
        val selectedItem = formTypes[position]
        val payrollId = selectedItem.getId().toString()
        val currentActivity = activity

        currentActivity.formsList.clear()
        currentActivity.reportListAdapter.value.setState(Resource.success(emptyList()))
        currentActivity.formsList.clear()
        val session = SessionManager.getLoggedUser(currentActivity)
        val ssoId2 = session?.ssoId
        // A null session or an empty ssoId skips the fetch and leaves the list cleared.
        if (ssoId2 != null && ssoId2.isNotEmpty()) {
            val formsReportsViewModel = currentActivity.viewModel
            formsReportsViewModel.reportResults.value = Resource.loading()
            // Fetches the selected form type's reports (the call itself runs on IO).
            formsReportsViewModel.viewModelScope.launch {
                formsReportsCoroutine(formsReportsViewModel, ssoId2, payrollId)
            }
        } else {
            currentActivity.showMessage(currentActivity.getString(R.string.no_data_found))
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
