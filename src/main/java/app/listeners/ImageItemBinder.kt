/*
 * Binds one image row: for ItemShowImagesBinding, Coil loads the item string into imageView, which
 * gets a MultiActionClickListener built with the activity, case 1 and that string. Other binding
 * types are left untouched.
 */
package app.listeners

import androidx.databinding.ViewDataBinding
import coil.load
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import app.databinding.ItemShowImagesBinding

class ImageItemBinder(val activity: InspectionDetailActivity): (ViewDataBinding, String, Int) -> Unit {

    override fun invoke(itemBinding: ViewDataBinding, item: String, position: Int) {
        if (itemBinding is ItemShowImagesBinding) {
            val imageView = itemBinding.imageView
            imageView.load(item)
            imageView.setOnClickListener(MultiActionClickListener(activity,1, item))
        }
    }
}
