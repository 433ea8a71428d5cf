/*
 * Removes a tapped attachment from its list and refreshes the work detail adapter chosen by the
 * type key.
 */
package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

/**
 * The list is changed in place and then handed to the adapter, so it should be the same list that
 * adapter shows.
 */
class WorkDetailRemoveListener(private val activity: WorkDetailActivity, private val type: String, private val list: ArrayList<FileAttachment>): ItemActionHandler<FileAttachment> {
    override fun onItemClick(item: FileAttachment) {
        // An item not in the list leaves both the list and the adapters untouched.
        if (list.contains(item)) {
            list.remove(item)
            // Each key maps to one adapter; for example "handover_adapter" refreshes
            // handoverDocAdapter. An unknown key still removes the item but refreshes no adapter.
            when(type) {
                "uc_adjusted_adapter" -> {
                    activity.ucAdjustedDocAdapter.setState(
                        Resource.success(list)
                    )
                }
                "comp_cert_adapter" -> {
                    activity.completionCertDocAdapter.setState(
                        Resource.success(list)
                    )
                }
                "handover_adapter" -> activity.handoverDocAdapter.setState(Resource.success(list))
                "uc_submitted_adapter" -> {
                    activity.ucSubmittedDocAdapter.setState(
                        Resource.success(list)
                    )
                }
                "add_photo_adapter" -> {
                    activity.photoAdapter.setState(
                        Resource.success(list)
                    )
                }
                "expenditure_adapter" -> {
                    activity.expenditureDocAdapter.setState(
                        Resource.success(list)
                    )
                }
                "date_extension" -> {
                    activity.dateExtensionDocAdapter.setState(
                        Resource.success(list)
                    )
                }
            }
        }
    }
}
