/*
 * Removes a clicked attachment from a list and publishes the changed list to the detail screen's
 * adapter for its kind. The callback keeps the same ArrayList object the caller passed in, so the
 * caller sees the removal too. The kind picks which of five adapters receives a success Resource
 * wrapping that list.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import app.types.ItemKind
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

class ItemRemovalCallback(
    private val kind: ItemKind,
    private val activity: ASDetailActivity,
    private val items: ArrayList<FileAttachment>,
) : ItemActionHandler<FileAttachment> {

    override fun onItemClick(model: FileAttachment) {
        // If the model is not in the list, nothing changes and no adapter is updated.
        if (items.contains(model)) {
            // remove drops only the first equal element, so a duplicate attachment stays listed.
            items.remove(model)
            // Each branch passes the same changed list object to the adapter state, not a copy.
            when (kind) {
                ItemKind.TS -> activity.tsDocumentSelectAdapter.value.setState(
                    Resource.success(
                        items
                    )
                )

                ItemKind.DRPR -> activity.dprSelectAdapter.value.setState(Resource.success(items))
                ItemKind.SITE_PLAN -> activity.siteplanSelectAdapter.value.setState(
                    Resource.success(
                        items
                    )
                )

                ItemKind.DRAWING -> activity.drawingSelectAdapter.value.setState(
                    Resource.success(
                        items
                    )
                )

                ItemKind.OTHER -> activity.otherSelectAdapter.value.setState(Resource.success(items))
            }
        }
    }
}
