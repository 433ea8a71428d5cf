package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ImageDetailBaseBinding
import app.model.FileAttachment
import com.bumptech.glide.Glide

class InspectionImageItemBinder(private val activity: SubmitInspectionActivity) :
    Function3<ViewDataBinding, FileAttachment, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: FileAttachment, position: Int) {
        // Only ImageDetailBaseBinding rows are bound. Any other binding type is left untouched.
        when (itemBinding) {
            is ImageDetailBaseBinding -> {
                itemBinding.owner = item
                itemBinding.item = activity.reportDialogShower
                // Glide is scoped to the activity's lifecycle and loads from the stored filePath.
                Glide.with(activity).load(item.filePath).into(itemBinding.imageView)
            }
        }
    }
}
