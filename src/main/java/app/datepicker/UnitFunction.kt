/*
 * Do-nothing callback used as showDatePicker's default negative-button action.
 */
package app.datepicker

object UnitFunction : () -> Unit {
    override fun invoke() {
        // NO-OP lambda
    }
}
