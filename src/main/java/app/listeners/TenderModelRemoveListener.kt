/*
 * Removes a clicked attachment from the list given at construction and pushes that list to the
 * document adapter as success. Absent items change nothing, and only the first equal entry is
 * removed.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity

class TenderModelRemoveListener(
    private val activity: TenderDetailActivity,
    private val models: ArrayList<FileAttachment>

) : ItemActionHandler<FileAttachment> {
    override fun onItemClick(item: FileAttachment) {

        if (models.contains(item)) {
            models.remove(item)

            activity.documentAdapter.setState(Resource.success(models))
        }
    }

}
