package app.listeners

import app.datepicker.ItemActionHandler
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity

class TenderModelRemoveListener(
    private val activity: TenderDetailActivity,
    private val models: ArrayList<FileAttachment>

) : ItemActionHandler {
    /**
     * Unknown items are ignored; only the first equal entry is removed.
     */
    override fun onRemove(model: Any) {
        val item = model as FileAttachment

        if (models.contains(item)) {
            models.remove(item)

            activity.run {
                val mAdapter = documentAdapter.value
                // The adapter gets the shared list itself, now without the removed entry.
                mAdapter.updateState(Resource.success(models))
            }
        }
    }

}
