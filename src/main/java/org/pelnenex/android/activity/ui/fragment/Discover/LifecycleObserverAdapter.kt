/*
 * Wraps a plain function as a LiveData Observer that passes each value to that function.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t);
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * function are treated as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
