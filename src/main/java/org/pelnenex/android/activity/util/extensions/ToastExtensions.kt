/*
 * Shows short or long toasts from a Context that may be null, and does nothing when it is null.
 * The Fragment helper goes through the fragment's current context, so a fragment with no context
 * shows nothing.
 */
package org.pelnenex.android.activity.util.extensions

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

fun Context?.showShortToast(message: CharSequence) {
    if (this != null) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context?.showLongToast(message: CharSequence) {
    if (this != null) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * resource is passed to Toast as a string resource ID.
 */
fun Context?.showShortToastResource(resource: Int) {
    if (this != null) {
        Toast.makeText(this, resource, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showFragmentToast(message: CharSequence, isLong: Boolean = false) {
    if (isLong) {
        context?.showLongToast(message)
    } else {
        context?.showShortToast(message)
    }
}
