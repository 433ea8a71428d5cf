/*
 * Forwards the selection confirmed on a Material date picker, untyped, to a Kotlin lambda.
 */
package app.listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class ValueCallbackAdapter(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        callback.invoke(selection)
    }
}
