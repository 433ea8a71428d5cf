/*
 * Shows an attachment's image in a cancelable dialog when a view is long-pressed. The listener
 * holds the host activity, the attachment and a view type. onLongClick uses the view type to pick
 * the activity type, builds the dialog around an inflated layout, and has Glide load the
 * attachment's uri into that layout's image view.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import com.bumptech.glide.Glide
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import app.databinding.LayoutDialogShowImagesBinding
import app.model.FileAttachment

class ImagePreviewLongClickListener(
    private val activity: BaseActivity,
    private val item: FileAttachment,
    private val viewType: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // A viewType of 0 requires the activity to be a SubmitInspectionActivity, and every other
        // value requires a WorkDetailActivity. Apart from the cast, both branches run the same
        // steps.
        when (viewType) {
            0 -> {
                val imagesActivity: SubmitInspectionActivity = activity as SubmitInspectionActivity

                val builder = AlertDialog.Builder(imagesActivity)
                val imagesBinding = LayoutDialogShowImagesBinding.inflate(activity.layoutInflater)

                builder.setView(imagesBinding.root)
                builder.setCancelable(true)

                // Glide loads the image asynchronously, so the dialog can appear before the
                // picture is drawn.
                Glide.with(imagesActivity).load(item.uri).into(imagesBinding.imageView)
                builder.create().show()
                // Returning true consumes the long press, so the view's click listener does not
                // also fire.
                return true
            }

            else -> {
                val imagesActivity: WorkDetailActivity = activity as WorkDetailActivity

                val builder = AlertDialog.Builder(imagesActivity)
                val imagesBinding = LayoutDialogShowImagesBinding.inflate(activity.layoutInflater)

                builder.setView(imagesBinding.root)
                builder.setCancelable(true)

                Glide.with(imagesActivity).load(item.uri).into(imagesBinding.imageView)
                builder.create().show()
                return true
            }

        }
    }
}
