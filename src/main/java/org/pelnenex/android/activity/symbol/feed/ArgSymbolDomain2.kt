/*
 * Reads an optional SymbolDomain from the fragment's arguments by key. It uses the fallback when
 * nothing usable is stored, and returns null instead of throwing when neither gives one.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

internal class ArgSymbolDomain2(private val fragment : androidx.fragment.app.Fragment, private val key : String, private val fallback: (() -> SymbolDomain?)?) : Function0<SymbolDomain?> {
    override fun invoke(): SymbolDomain? {
        // If the fragment has no arguments Bundle, the read is skipped and only the fallback can
        // supply a value.
        val existing = fragment.arguments?.let {
            val value = when {
                !it.containsKey(key) -> null
                // SymbolDomain differs from each of the classes compared in these seven checks, so
                // all of them fail and the choice is made by the Parcelable and Serializable
                // checks below.
                SymbolDomain::class == String::class -> it.getString(key)
                SymbolDomain::class == Int::class -> it.getInt(key)
                SymbolDomain::class == Long::class -> it.getLong(key)
                SymbolDomain::class == Float::class -> it.getFloat(key)
                SymbolDomain::class == Double::class -> it.getDouble(key)
                SymbolDomain::class == Boolean::class -> it.getBoolean(key)
                SymbolDomain::class == android.os.Bundle::class -> it.getBundle(key)
                // On API 33 (TIRAMISU) and above, the typed getter is used; below that, the
                // deprecated untyped getter is called and the result is narrowed by the cast
                // further down.
                android.os.Parcelable::class.java.isAssignableFrom(SymbolDomain::class.java) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getParcelable(key, SymbolDomain::class.java) else @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(key)
                // This branch is taken only when SymbolDomain is Serializable but not Parcelable;
                // it reads any Serializable under the key.
                java.io.Serializable::class.java.isAssignableFrom(SymbolDomain::class.java) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, java.io.Serializable::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
                else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, java.io.Serializable::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
            }
            // A stored value of some other type becomes null here, so it is treated the same as a
            // missing key.
            value as? SymbolDomain
        }
        // If the fallback is null or returns null, the result is null.
        return existing ?: fallback?.invoke()
    }
}
