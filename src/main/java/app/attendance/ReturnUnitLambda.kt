/*
 * A shared callback: invoking it does nothing and returns Unit.
 */
package app.attendance

object ReturnUnitLambda : () -> Unit {
        override fun invoke() {}
    }
