package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemShowImagesBinding
import app.model.FileAttachment
import com.bumptech.glide.Glide

/** Loads one of the response's image URLs (the row's attachment, as its binding holds it) into its row. */
class InspectionResponseImageBinder(private val activity: InspectionResponseActivity) :
    Function3<ViewDataBinding, FileAttachment, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: FileAttachment, position: Int) {
        if (itemBinding is ItemShowImagesBinding) {
            Glide.with(activity).load(item.fileName).into(itemBinding.imageView)
        }
    }
}
