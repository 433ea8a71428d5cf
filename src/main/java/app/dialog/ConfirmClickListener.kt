/*
 * Handles a tap on a media picker image: type 0 calls the listener's left action, and any other
 * type calls its right action. Both then dismiss the picker.
 */
package app.dialog

import android.view.View

class ConfirmClickListener(private val fragment: MediaPickerDialogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(it: View) {

        when (type) {
            0 -> {
                MediaPickerDialogFragment.listener.onLeftAction()
                fragment.dismiss()
            }
            else -> {
                MediaPickerDialogFragment.listener.onRightAction()
                fragment.dismiss()
            }
        }
    }
}
