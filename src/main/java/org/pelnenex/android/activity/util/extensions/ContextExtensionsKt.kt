/*
 * Context helpers for copying text to the clipboard and checking whether notifications are
 * enabled.
 */
package org.pelnenex.android.activity.util.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

fun Context.copyToClipboard(text: CharSequence, label: String = "label") {
    // The cast throws if no clipboard service is returned.
    val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java) as ClipboardManager
    clipboardManager
        .setPrimaryClip(ClipData.newPlainText(label, text))
}

fun Context?.areNotificationsEnabled2(): Boolean {
    // A null receiver leaves this null, and it is then passed to orElseCompute with a
    // false-yielding lambda. Otherwise the application context is queried.
    val isNotificationEnabled = this?.let {
        NotificationManagerCompat.from(it.applicationContext)
            .areNotificationsEnabled()
    }
    return isNotificationEnabled.orElseCompute { false }
}
