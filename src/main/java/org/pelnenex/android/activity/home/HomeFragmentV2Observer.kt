/*
 * Wraps a Kotlin lambda as a LiveData Observer and forwards each changed value to it. Two wrappers
 * around the same lambda are treated as equal.
 */
package org.pelnenex.android.activity.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentV2Observer<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares the underlying lambda functions
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            // Any other object is unequal, including an Observer that is not a FunctionAdapter.
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the lambda itself, so wrappers that are equal also share a hash code.
        return getFunctionDelegate().hashCode()
    }
}
