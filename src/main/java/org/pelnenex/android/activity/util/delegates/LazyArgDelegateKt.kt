/*
 * Lazy fragment-argument readers that resolve on first access, so arguments must be set before the
 * property is first read. The first reader passes the raw Bundle value to an optional transform or
 * casts it. The second picks a typed Bundle getter from the reified type and can fall back to a
 * default provider.
 */
package org.pelnenex.android.activity.util.delegates

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

@Suppress("DEPRECATION")
inline fun <reified T> Fragment.lazyUnsafeArg(
    key: String,
    noinline transform: (Any?.() -> T)?
): Lazy<T> = lazyNone {
    val raw = arguments?.get(key)
    // Without a transform, a missing key with a non-null T makes the cast throw.
    if (transform != null) transform.invoke(raw) else raw as T
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
inline fun <reified T> Fragment.lazyUnsafeArgV2(
    key: String,
    noinline defaultProvider: (() -> T)?
): Lazy<T> = lazyNone {
    val args = arguments
    val raw: Any? = when {
        args == null || !args.containsKey(key) -> null
        T::class == String::class -> args.getString(key)
        // Typed getters return their default on a type mismatch: a Long stored under key but read
        // as Int yields 0.
        T::class == Int::class -> args.getInt(key)
        T::class == Long::class -> args.getLong(key)
        T::class == Float::class -> args.getFloat(key)
        T::class == Double::class -> args.getDouble(key)
        T::class == Boolean::class -> args.getBoolean(key)
        T::class == Bundle::class -> args.getBundle(key)

        Parcelable::class.java.isAssignableFrom(T::class.java) ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getParcelable(key, T::class.java)
            else
                args.getParcelable(key)

        Serializable::class.java.isAssignableFrom(T::class.java) ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable(key, T::class.java as Class<Serializable>)
            else
                args.getSerializable(key)

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            args.getSerializable(
                key,
                Serializable::class.java
            )

        else -> args.getSerializable(key)
    }

    // For a nullable T, an absent key already returns null here. So the provider is consulted only
    // for a non-null T or for a value of another type.
    if (raw is T) return@lazyNone raw
    val provider = defaultProvider
    if (provider == null) {
        // A missing argument is only acceptable when T itself is nullable
        if (null is T) return@lazyNone null as T
        throw IllegalArgumentException(
            "Argument '$key' not found and type is non-nullable"
        )
    }
    provider()
}
