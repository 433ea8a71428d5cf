/*
 * A singleton function object that does nothing, usable as an empty callback.
 */
package app.attendance

object UnitCallbackListB: () -> Unit {
    override fun invoke() { /* no-op */ }
}
