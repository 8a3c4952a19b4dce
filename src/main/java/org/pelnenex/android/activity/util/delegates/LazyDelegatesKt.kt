/*
 * Wraps lazy without locking, so reads must stay on one thread.
 */
package org.pelnenex.android.activity.util.delegates

fun <T> lazyNone(initializer: () -> T) =
    lazy(mode = LazyThreadSafetyMode.NONE) { initializer() }
