/*
 * Reads a String from the fragment's arguments Bundle by key on each call. It falls back to an
 * optional producer, and throws when neither gives a value.
 */
package org.pelnenex.android.activity.symbol.feed

internal class ArgString1(private val fragment : androidx.fragment.app.Fragment, private val key : String, private val fallback: (() -> String)?) : Function0<String> {
    override fun invoke(): String {
        // If the fragment has no arguments Bundle, nothing is read and the fallback decides the
        // result.
        val existing = fragment.arguments?.let {
            val value = when {
                // A key that is not present yields null here before any getter is tried.
                !it.containsKey(key) -> null
                // This is the first check that holds, so it is the branch taken; getString returns
                // null both for a key stored as null and for a non-String value, and either case
                // falls to the fallback.
                String::class == String::class -> it.getString(key)
                String::class == Int::class -> it.getInt(key)
                String::class == Long::class -> it.getLong(key)
                String::class == Float::class -> it.getFloat(key)
                String::class == Double::class -> it.getDouble(key)
                String::class == Boolean::class -> it.getBoolean(key)
                String::class == android.os.Bundle::class -> it.getBundle(key)
                android.os.Parcelable::class.java.isAssignableFrom(String::class.java) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getParcelable(key, String::class.java) else @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(key)
                java.io.Serializable::class.java.isAssignableFrom(String::class.java) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, String::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
                else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, java.io.Serializable::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
            }
            value as? String
        }
        // For example, {"name": "a"} gives "a", while a key stored as null with fallback { "b" }
        // gives "b"; if there is no value and no fallback, the call throws.
        return existing ?: fallback?.invoke() ?: throw IllegalArgumentException("Argument '$key' not found and type is non-nullable")
    }
}
