package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity

class WorkOrderModelRemoveListener(
    private val activity: WorkOrderInfoActivity,
    private val models: ArrayList<FileAttachment>

) : ItemActionHandler {
    /**
     * An item not in the list leaves both the list and the adapter untouched.
     */
    override fun onRemove(model: Any) {
        val item = model as FileAttachment

        if (models.contains(item)) {
            models.remove(item)

            activity.run {
                val mAdapter = documentAdapter.value
                // The adapter receives the same list instance that was just changed.
                mAdapter.updateState(Resource.success(models))
            }
        }
    }

}
