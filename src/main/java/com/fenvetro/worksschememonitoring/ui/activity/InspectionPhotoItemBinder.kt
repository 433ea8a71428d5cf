/*
 * Binds one selected photo on the inspection submit screen. The row gets the attachment as its
 * viewModel, a remover listener over the activity's selectedImages list, a Glide load of the
 * photo's uri, and a long-press preview.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemSelectImagesBinding
import app.model.FileAttachment
import com.bumptech.glide.Glide
import app.listeners.ImagePreviewLongClickListener
import app.listeners.SubmitInspectionListRemover

class InspectionPhotoItemBinder(private val activity: SubmitInspectionActivity) :
    Function3<ViewDataBinding, FileAttachment, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: FileAttachment, position: Int) {
        // Rows of any other binding type are left as they are.
        when (itemBinding) {
            is ItemSelectImagesBinding -> {
                itemBinding.viewModel = item
                // A new listener is built on each bind and is given the activity together with its
                // selectedImages list.
                itemBinding.listener = SubmitInspectionListRemover(
                    activity,
                    activity.selectedImages,
                )
                Glide.with(activity).load(item.uri).into(itemBinding.imageStart)
                // The preview listener gets this item and a fixed 0, whatever the row's position.
                itemBinding.imageStart.setOnLongClickListener(
                    ImagePreviewLongClickListener(
                        activity,
                        item,
                        0
                    )
                )
            }
        }
    }
}
