/*
 * A second shared callback that does nothing when invoked.
 */
package app.attendance

object ReturnUnitLambdaAlt : () -> Unit {
        override fun invoke() {}
    }
