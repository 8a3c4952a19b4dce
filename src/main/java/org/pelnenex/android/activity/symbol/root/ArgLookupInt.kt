package org.pelnenex.android.activity.symbol.root

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

// Reads the fragment argument [key]; falls back to [default] when it is missing or of another type.
@PublishedApi
internal class ArgLookupInt(
    private val fragment: Fragment,
    private val key: String,
    private val default: (() -> Int)?
) : () -> Int {
    override fun invoke(): Int {
        val args = fragment.arguments
        val raw = if (args != null && args.containsKey(key)) {
            // Int::class equals the primitive int class, so the Int branch is taken.
            val kClass: KClass<*> = Int::class
            when (kClass) {
                String::class -> args.getString(key)
                // Bundle.getInt returns 0 when the key holds a non-Int value, so the raw value is
                // read instead and a non-Int value falls through to the default.
                Int::class -> @Suppress("DEPRECATION") args.get(key)
                Long::class -> args.getLong(key)
                Float::class -> args.getFloat(key)
                Double::class -> args.getDouble(key)
                Boolean::class -> args.getBoolean(key)
                Bundle::class -> args.getBundle(key)
                else -> {
                    when {
                        // javaObjectType gives the boxed Integer; Int::class.java is primitive
                        // int, which is neither Parcelable nor Serializable.
                        Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(key, Int::class.javaObjectType)
                            else @Suppress("DEPRECATION") args.getParcelable(key)
                        }
                        java.io.Serializable::class.java.isAssignableFrom(Int::class.javaObjectType) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(key, Int::class.javaObjectType)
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

        // Matches the boxed Integer that comes out of the lookup.
        if (raw is Int) return raw
        // Throws when no default is given, even if the key is missing.
        return default?.invoke()
            ?: throw IllegalArgumentException("Argument '$key' not found and type is non-nullable")
    }
}
