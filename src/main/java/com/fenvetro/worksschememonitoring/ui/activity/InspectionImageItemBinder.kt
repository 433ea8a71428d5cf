/*
 * Binds one image row inside an inspection report. The attachment goes to the owner variable and
 * the activity's reportDialogShower goes to the item variable. Glide then loads the file path into
 * the row's image view, tied to the activity.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemShowImagesBinding
import app.model.FileAttachment
import com.bumptech.glide.Glide

class InspectionImageItemBinder(private val activity: SubmitInspectionActivity) :
    Function3<ViewDataBinding, FileAttachment, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: FileAttachment, position: Int) {
        // Only ItemShowImagesBinding rows are bound. Any other binding type is left untouched.
        when (itemBinding) {
            is ItemShowImagesBinding -> {
                itemBinding.owner = item
                itemBinding.item = activity.reportDialogShower
                // Glide loads asynchronously. A new request into the same view replaces an earlier
                // one, so recycled rows do not show stale images.
                Glide.with(activity).load(item.filePath).into(itemBinding.imageView)
            }
        }
    }
}
