/*
 * Reads an Int from the fragment's arguments Bundle by key on each call. If no value is found it
 * uses the optional fallback producer, and if there is none it throws IllegalArgumentException.
 */
package org.pelnenex.android.activity.symbol.feed

internal class ArgInteger4(private val fragment : androidx.fragment.app.Fragment, private val key : String, private val fallback: (() -> Int)?) : Function0<Int> {
    override fun invoke(): Int {
        // A fragment created without an arguments Bundle skips the read entirely and goes to the
        // fallback.
        val existing = fragment.arguments?.let {
            val value = when {
                // An absent key yields null instead of getInt's default, so a missing value is
                // never read as 0.
                !it.containsKey(key) -> null
                Int::class == String::class -> it.getString(key)
                // Only this comparison holds among the type checks, so the stored int is read here
                // and the later branches are never reached.
                Int::class == Int::class -> it.getInt(key)
                Int::class == Long::class -> it.getLong(key)
                Int::class == Float::class -> it.getFloat(key)
                Int::class == Double::class -> it.getDouble(key)
                Int::class == Boolean::class -> it.getBoolean(key)
                Int::class == android.os.Bundle::class -> it.getBundle(key)
                android.os.Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getParcelable(key, Int::class.javaObjectType) else @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(key)
                java.io.Serializable::class.java.isAssignableFrom(Int::class.javaObjectType) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, Int::class.javaObjectType) else @Suppress("DEPRECATION") it.getSerializable(key)
                else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, java.io.Serializable::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
            }
            value as? Int
        }
        // A stored 0 is non-null and is returned; for example, {"count": 5} gives 5, a missing key
        // with fallback { 1 } gives 1, and a missing key with no fallback throws.
        return existing ?: fallback?.invoke() ?: throw IllegalArgumentException("Argument '$key' not found and type is non-nullable")
    }
}
