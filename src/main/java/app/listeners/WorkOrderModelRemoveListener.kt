/*
 * Removes a clicked attachment on the work order screen from the list it was built with, then
 * republishes that list to the document adapter as success. Unknown items are ignored, and only
 * the first equal entry is removed.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity

class WorkOrderModelRemoveListener(
    private val activity: WorkOrderInfoActivity,
    private val models: ArrayList<FileAttachment>

) : ItemActionHandler<FileAttachment> {
    override fun onItemClick(item: FileAttachment) {
        if (models.contains(item)) {
            models.remove(item)

            activity.documentAdapter.setState(Resource.success(models))
        }
    }

}
