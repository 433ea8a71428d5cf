/*
 * Removes a tapped attachment from the list it was given and republishes that list to the
 * activity's image adapter as a success state.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity

class SubmitInspectionListRemover(private val activity: SubmitInspectionActivity, private val list: ArrayList<FileAttachment>): ItemActionHandler<FileAttachment> {
    override fun onItemClick(item: FileAttachment) {
        // An item not in the list is ignored, so a repeated tap changes nothing.
        if(list.contains(item)) {
            list.remove(item)
            activity.imageAdapterHolder.value.setState(
                Resource.success(list)
            )
        }
    }
}
