/*
 * Bundles the main, default and IO dispatchers, defaulting to the standard Dispatchers, which
 * callers may replace through the constructor; io simply forwards ioDispatcher.
 */
package org.pelnenex.android.activity.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Deprecated("Use Hilt-provided @AppDispatcher CoroutineDispatcher instead.")
data class CoroutineDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    val io: CoroutineDispatcher get() = ioDispatcher
}
