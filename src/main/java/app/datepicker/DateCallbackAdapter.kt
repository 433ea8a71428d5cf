/*
 * Passes the Material picker's confirmed selection unchanged to the wrapped callback, such as the
 * LongCallbackWrapper that showDatePicker builds.
 */
package app.datepicker

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateCallbackAdapter(val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
