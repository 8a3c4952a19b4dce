/*
 * Exposes a parameterless suspending invoke, callable as block() from a coroutine, whose body
 * holds no statements.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel

internal class FetchNewWatchlistFeatureFlagBlock {

    // Intentionally does nothing.
    suspend operator fun invoke() {
    }
}
