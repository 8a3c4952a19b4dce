/*
 * Resolves an optional SymbolDomain fragment argument on each call. SymbolDomain is none of the
 * basic Bundle types, so the getter is chosen by whether the class implements Parcelable or
 * Serializable, and the value read is kept only if it is a SymbolDomain. Any other outcome returns
 * the default's result, or null when no default was given.
 */
package org.pelnenex.android.activity.symbol.root

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

// Reads the fragment argument [key]; falls back to [default] when it is missing or of another type.
@PublishedApi
internal class ArgLookupSymbolDomain(
    private val fragment: Fragment,
    private val key: String,
    private val default: (() -> SymbolDomain?)?
) : () -> SymbolDomain? {
    override fun invoke(): SymbolDomain? {
        val args = fragment.arguments
        val raw = if (args != null && args.containsKey(key)) {
            val kClass: KClass<*> = SymbolDomain::class
            // SymbolDomain::class equals none of these classes, so the else branch is the one
            // taken.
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
                        // Parcelable is tested first, so a class implementing both interfaces is
                        // read with getParcelable.
                        Parcelable::class.java.isAssignableFrom(SymbolDomain::class.java) -> {
                            // On API 33 and up the typed getter returns null when the stored
                            // object is not of the requested class.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(key, SymbolDomain::class.java)
                            else @Suppress("DEPRECATION") args.getParcelable(key)
                        }
                        java.io.Serializable::class.java.isAssignableFrom(SymbolDomain::class.java) -> {
                            // Reads any Serializable; the SymbolDomain type is only checked later
                            // by the is test.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(key, java.io.Serializable::class.java)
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

        // The is test both filters out wrong types and smart-casts raw for the return.
        if (raw is SymbolDomain) return raw
        return default?.invoke()
    }
}
