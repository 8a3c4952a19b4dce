/*
 * Returns the receiver if non-null; only otherwise runs and returns block.
 */
package org.pelnenex.android.activity.util.extensions

inline infix fun <T> T?.orElseCompute(block: () -> T): T = this ?: block()
