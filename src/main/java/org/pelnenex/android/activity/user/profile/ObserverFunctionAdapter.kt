/*
 * Wraps a lambda as an Observer that passes each changed value to it, with equality and hashing
 * taken from the wrapped lambda.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a lambda to the [Observer] functional interface.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters over the same lambda compare equal, and hashCode below agrees with this.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
