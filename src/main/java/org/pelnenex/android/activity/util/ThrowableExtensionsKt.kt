/*
 * Walks the throwable and its whole cause chain, returning true if any message, ignoring case,
 * reports no disk space.
 */
@file:JvmName("ThrowableExtensionsKt")

package org.pelnenex.android.activity.util

fun Throwable.isOutOfDiskSpace(): Boolean {
    var current: Throwable? = this
    while (current != null) {
        val msg = (current.message ?: "").lowercase()
        if (msg.contains("no space left on device") || msg.contains("enospc"))
            return true
        current = current.cause
    }
    return false
}
