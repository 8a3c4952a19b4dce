@file:JvmName("StringExtKt")

package org.pelnenex.android.activity.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.math.BigDecimal
import org.pelnenex.android.activity.util.extensions.orElseCompute

fun String.copyToClipboard(context: Context, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
}

/**
 * Counts decimal places in a numeric string.
 * Returns 0 if no decimal point is present.
 */
@JvmName("decimalPlaces")
fun String?.countDecimalPlaces(): Int {
    if (isNullOrEmpty()) return 0

    return try {
        val number = this.parseNumber()

        val decimals: Int? = number?.let { asDouble ->
            // This goes through Double.toString. "12.3400" gives 2, and "1.0E10" prints in plain
            // form, so it gives 0.
            val bd = BigDecimal(asDouble.toString()).stripTrailingZeros()
            val s = bd.toPlainString()
            val idx = s.indexOf('.')
            if (idx == -1) 0 else (s.length - idx - 1)
        }

        // Unparseable text gives 0.
        decimals.orElseCompute { 0 }
    } catch (e: Exception) {
        0
    }
}

/**
 * Parses the numeric part of a string (e.g. "$12.34" -> 12.34), null if it is not a number.
 */
fun String.parseNumber(): Double? {
    // Every character except digits and '.' is removed, so "-1.5" parses as 1.5 and "1.2.3" gives
    // null.
    val cleaned = this.replace(Regex("[^\\d.]"), "")
    return cleaned.toDoubleOrNull()
}

fun String?.justSymbolName(): String? {
    val interim = this?.let {
        if (it.startsWith("$")) it.substring(1) else it
    }

    // Only one leading "$" is removed. A null input stays null.
    return interim.orElseCompute { null }}

fun String?.justUserName(): String? {
    val interim = this?.let {
        if (it.startsWith("@")) it.substring(1) else it
    }

    return interim.orElseCompute { null }
}

fun String.extractExtension(): String? {
    val ext = substringAfterLast('.', "")
    // "file" and "file." both give null, and "a.b.png" gives "png".
    return ext.takeIf { contains('.') && it.isNotEmpty() }
}

/**
 * A two-letter country code as its flag emoji: each letter becomes its regional indicator symbol,
 * so "us" gives 🇺🇸. Anything else is returned unchanged.
 */
fun String.countryCodeToFlagEmoji(): String {
    val code = uppercase()
    if (code.length != 2 || code.any { it !in 'A'..'Z' }) return this
    return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
