/*
 * Casts each picker selection to Long before passing it to the listener.
 */
package app.datepicker

class LongCallbackWrapper(val listener: (Long) -> Unit) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        listener(selection as Long)
    }
}
