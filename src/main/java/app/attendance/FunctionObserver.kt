/*
 * Forwards every value received through e, unchanged, to the wrapped callback lambda.
 */
package app.attendance

import u6.f_2

class FunctionObserver(
    private val __label__: Int,
    private val callback: (Any?) -> Unit,
) : f_2<Any?> {
    override fun e(resource: Any?) {
        callback(resource)
    }
}
