package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ImageDetailBaseBinding
import com.bumptech.glide.Glide

/** Loads one of the response's image URLs into its row. */
class InspectionResponseImageBinder(private val activity: InspectionResponseActivity) :
    Function3<ViewDataBinding, String, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: String, position: Int) {
        if (itemBinding is ImageDetailBaseBinding) {
            Glide.with(activity).load(item).into(itemBinding.imageView)
        }
    }
}
