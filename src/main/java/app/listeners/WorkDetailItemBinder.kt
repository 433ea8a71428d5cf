/*
 * Binds one photo row: loads the item string into the image view with Coil and opens the item on
 * tap.
 */
package app.listeners

import androidx.databinding.ViewDataBinding
import app.databinding.ItemPhotosListBinding
import app.ui.click.ActionClickListener
import coil.load
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

class WorkDetailItemBinder(private val activity: WorkDetailActivity): (ViewDataBinding, String, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        // Bindings of any other type are left untouched, and the position argument is not used.
        val itemBinding = binding as? ItemPhotosListBinding
        itemBinding?.apply {
            imageView.load(item)
            // Tapping an image passes its path to ActionClickListener's CLICK_WORK_DOC_OPEN.
            root.setOnClickListener(
                ActionClickListener(activity, ActionClickListener.CLICK_WORK_DOC_OPEN, item)
            )
        }
    }
}
