package org.pelnenex.android.activity.util.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The Parcelable stored under key, or null when it is absent or of another type.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableWithKey(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }

/**
 * Reads the argument under key once, on first use; an absent argument or one of another type
 * gives the default.
 */
inline fun <reified T> Fragment.lazyUnsafeArgV2(key: String, crossinline default: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("DEPRECATION")
        arguments?.get(key) as? T ?: default()
    }
