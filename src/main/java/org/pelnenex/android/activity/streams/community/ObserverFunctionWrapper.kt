package org.pelnenex.android.activity.streams.community

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper to convert a function into an Observer.
 *
 * Equality and hash code follow the wrapped function.
 *
 * @param T The type of data that the observer observes
 * @property function The function to invoke when the LiveData value changes. Must return Unit
 */
internal class ObserverFunctionWrapper<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function compare equal, so a fresh wrapper matches an already
     * registered one in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
