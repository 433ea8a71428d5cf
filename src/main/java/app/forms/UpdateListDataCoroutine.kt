package app.forms

import app.model.FormSummary
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity

class UpdateListDataCoroutine(
    val activity: FormReportListActivity
) {
    suspend fun invokeSuspend() {
        val currentActivity = activity
        try {
            // Entries with null data are dropped; if none remain, the no-data adapter gets a
            // single message instead of an empty list. Each branch empties the other adapter, so a
            // form picked after another shows its own reports or its no-data row alone.
            val filteredList = currentActivity.formsList.filter { it.detail != null }

            if (filteredList.isEmpty()) {
                val selectedFormType = currentActivity.binding.spinner.selectedItem as? FormSummary
                val formTypeName = selectedFormType?.getFormName() ?: ""
                currentActivity.reportListAdapter.value.setState(Resource.success(emptyList()))
                currentActivity.noDataAdapter.value.setState(
                    Resource.success(
                        listOf("No data available for $formTypeName.")
                    )
                )
            } else {
                currentActivity.noDataAdapter.value.setState(Resource.success(emptyList()))
                currentActivity.reportListAdapter.value.setState(Resource.success(filteredList))
            }
        } catch (e: Exception) {
            // Any exception while filtering or updating adapters is shown as a message instead of
            // propagating.
            currentActivity.showMessage(e.message.toString())
        }
    }
}
