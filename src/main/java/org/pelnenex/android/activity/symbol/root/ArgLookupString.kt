/*
 * Resolves a required String fragment argument each time it is invoked: the arguments are read at
 * call time, a stored String is returned as is, and otherwise the default supplies the value. When
 * there is no default it throws IllegalArgumentException, so callers must set the argument before
 * the first read or pass a default.
 */
package org.pelnenex.android.activity.symbol.root

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

// Reads the fragment argument [key]; falls back to [default] when it is missing or of another type.
@PublishedApi
internal class ArgLookupString(
    private val fragment: Fragment,
    private val key: String,
    private val default: (() -> String)?
) : () -> String {
    override fun invoke(): String {
        val args = fragment.arguments
        // A null Bundle or an absent key gives null here and goes straight to the fallback.
        val raw = if (args != null && args.containsKey(key)) {
            val kClass: KClass<*> = String::class
            // Only the getString branch runs because kClass is String::class.
            when (kClass) {
                String::class -> args.getString(key)
                Int::class -> args.getInt(key)
                Long::class -> args.getLong(key)
                Float::class -> args.getFloat(key)
                Double::class -> args.getDouble(key)
                Boolean::class -> args.getBoolean(key)
                Bundle::class -> args.getBundle(key)
                else -> {
                    when {
                        Parcelable::class.java.isAssignableFrom(String::class.java) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(key, String::class.java)
                            else @Suppress("DEPRECATION") args.getParcelable(key)
                        }
                        java.io.Serializable::class.java.isAssignableFrom(String::class.java) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(key, String::class.java)
                            else @Suppress("DEPRECATION") args.getSerializable(key)
                        }
                        else -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(key, java.io.Serializable::class.java)
                            else @Suppress("DEPRECATION") args.getSerializable(key)
                        }
                    }
                }
            }
        } else null

        // A stored null, or a value of another type that getString reports as null, fails this
        // test.
        if (raw is String) return raw
        // The throw fires only when default is null, since a supplied default returns a non-null
        // String.
        return default?.invoke()
            ?: throw IllegalArgumentException("Argument '$key' not found and type is non-nullable")
    }
}
