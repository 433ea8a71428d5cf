package app.datepicker

import com.google.android.material.datepicker.z_2

/**
 * Forwards every value the picker reports to callback unchanged.
 */
class DateCallbackAdapter(val callback: (Any?) -> Unit) : z_2<Any?> {
    override fun a(t: Any?) {
        callback(t)
    }
}
