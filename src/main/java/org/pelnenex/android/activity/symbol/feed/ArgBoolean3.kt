/*
 * Reads a Boolean from the fragment's arguments Bundle by key each time it is invoked. If no value
 * is found it uses the optional fallback producer, and if there is no fallback it throws.
 */
package org.pelnenex.android.activity.symbol.feed

internal class ArgBoolean3(private val fragment : androidx.fragment.app.Fragment, private val key : String, private val fallback: (() -> Boolean)?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // When the fragment has no arguments Bundle, the whole read yields null and control moves
        // on to the fallback.
        val existing = fragment.arguments?.let {
            val value = when {
                // A missing key gives null here rather than the getter's default, so an absent
                // flag is not mistaken for false.
                !it.containsKey(key) -> null
                Boolean::class == String::class -> it.getString(key)
                Boolean::class == Int::class -> it.getInt(key)
                Boolean::class == Long::class -> it.getLong(key)
                Boolean::class == Float::class -> it.getFloat(key)
                Boolean::class == Double::class -> it.getDouble(key)
                // Every earlier comparison is between two distinct classes and fails, so this
                // branch is the one taken and reads the stored boolean.
                Boolean::class == Boolean::class -> it.getBoolean(key)
                Boolean::class == android.os.Bundle::class -> it.getBundle(key)
                android.os.Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getParcelable(key, Boolean::class.javaObjectType) else @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(key)
                java.io.Serializable::class.java.isAssignableFrom(Boolean::class.javaObjectType) -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, Boolean::class.javaObjectType) else @Suppress("DEPRECATION") it.getSerializable(key)
                else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(key, java.io.Serializable::class.java) else @Suppress("DEPRECATION") it.getSerializable(key)
            }
            // getBoolean always returns a Boolean, so this cast keeps the value as it is.
            value as? Boolean
        }
        // A stored false is non-null and is returned unchanged; for example, with no arguments and
        // a fallback of { true } the result is true, and with no arguments and no fallback it
        // throws.
        return existing ?: fallback?.invoke() ?: throw IllegalArgumentException("Argument '$key' not found and type is non-nullable")
    }
}
