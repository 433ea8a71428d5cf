/*
 * Handles taps on the media picker's text views: type 0 dismisses the picker, type 1 clicks the
 * left image, and any other type clicks the right image.
 */
package app.dialog

import android.view.View

class MediaPickerClickListener(private val fragment: MediaPickerDialogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(it: View) {

        when (type) {

            0 -> fragment.dismiss()
            1 -> fragment.binding.imageLeft.performClick()
            else -> fragment.binding.imageRight.performClick()
        }
    }
}
