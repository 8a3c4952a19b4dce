/*
 * Tag kinds, each paired with the uppercase string used on the wire.
 */
package org.pelnenex.android.activity.model.toggle

import java.util.Locale

enum class TagType(val typeString: String) {
    Bullish("BULLISH"),
    Bearish("BEARISH"),
    None("");

    companion object {
        /**
         * Matching ignores case, so "bullish" becomes "BULLISH" and yields Bullish; text that
         * matches nothing returns None instead of throwing.
         */
        fun fromString(name: CharSequence): TagType {
            val key = name.toString().uppercase(Locale.ROOT)
            return entries.firstOrNull { it.typeString == key } ?: None
        }
    }
}
