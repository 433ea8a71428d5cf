/*
 * Wraps a lambda as a LiveData Observer and passes each new value straight to it. Equality and
 * hash follow the wrapped function, so two adapters around the same lambda count as the same
 * observer.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ActionCallbackAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(newResult: Any?) {
        function.invoke(newResult)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
