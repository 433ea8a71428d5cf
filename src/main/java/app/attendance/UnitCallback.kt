/*
 * A singleton function object that does nothing, usable as an empty callback.
 */
package app.attendance

object UnitCallback: () -> Unit {
    override fun invoke() { /* no-op */ }
}
