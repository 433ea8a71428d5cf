package app.forms

import android.view.View
import android.widget.AdapterView
import app.session.SessionManager
import app.coroutines.CoroutineLauncher
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.FormSummary
import app.viewmodel.jobs.FormsReportsCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity
import kotlinx.coroutines.Dispatchers

class FormReportSpinnerListener(
    val formTypes: ArrayList<FormSummary>,
    val activity: FormReportListActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position must line up with the order of formTypes in the spinner's adapter.
        val selectedItem = formTypes[position]
        val payrollId = selectedItem.id.toString()
        val currentActivity = activity

        // Old results are cleared and the adapter emptied before the new request, so reports of
        // the previous form type are not shown.
        currentActivity.formsList.clear()
        currentActivity.reportListAdapter.value.setState(Resource.AttachmentMapper.success(emptyList()))
        currentActivity.formsList.clear()
        val session = SessionManager.getSession(currentActivity)
        val ssoId2 = session?.ssoId
        // A null or empty ssoId skips the request and only shows the no-data message.
        if (ssoId2 != null && ssoId2.isNotEmpty()) {
            val formsReportsViewModel = currentActivity.formsViewModel.value
            // Loading state is posted before launching, so it is set before the coroutine can post
            // results.
            formsReportsViewModel.reportResults.k(Resource.AttachmentMapper.loading())
            // Runs the fetch on IO for the selected form type's id.
            CoroutineLauncher.launch(
                SessionManager.viewModelScope(formsReportsViewModel),
                Dispatchers.IO,
                null,
                FormsReportsCoroutine(formsReportsViewModel, ssoId2, payrollId),
                2
            )
        } else {
            currentActivity.showMessage(currentActivity.getString(R.string.no_data_found))
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
