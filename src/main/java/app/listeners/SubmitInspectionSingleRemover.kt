/*
 * Removes a tapped document from the activity's selectedDocuments and pushes the changed list to
 * the document adapter as a success state; an item not in the list is ignored.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity

class SubmitInspectionSingleRemover(private val activity: SubmitInspectionActivity): ItemActionHandler<FileAttachment> {
    override fun onItemClick(item: FileAttachment) {
        if(activity.selectedDocuments.contains(item)) {
            val list = activity.selectedDocuments
            list.remove(item)
            activity.documentAdapterHolder.value.setState(
                Resource.success(list)
            )
        }
    }
}
