package org.pelnenex.android.activity.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits typed input to maxTotalDigits characters in all and decimalDigits after the '.';
 * returning "" rejects the edit, null accepts it.
 */
class DecimalDigitsInputFilter constructor(private val maxTotalDigits: Int, private var decimalDigits: Int): InputFilter {

    /**
     * Sets a new value on how many decimal positions should be allowed to be typed.
     * @param newDecimalDigits - the new maximum of decimal positions allowed.
     */
    fun setMaxDecimalDigits(newDecimalDigits: Int) {
        // Values of 1 or less are ignored and the previous limit is kept.
        if (newDecimalDigits > 1) {
            decimalDigits = newDecimalDigits
        }
    }

    /**
     * Main mechanism to limit the number of digits on the input.
     */
    override fun filter(source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned,
                        destStart: Int, destEnd: Int): CharSequence? {
        // total string after we have added the source.
        val mergedString = "" + dest.subSequence(0, destStart) + source.subSequence(sourceStart, sourceEnd) +
                dest.subSequence(destEnd, dest.length)


        // Never allow total number of digits above the maxTotalDigits.
        if (mergedString.length > maxTotalDigits) {
            // Don't allow this string to exist as it has more than the desired number of digits.
            return ""
        }

        val separatorPosition = mergedString.indexOf('.')
        if (separatorPosition != -1) {
            // If separator already exists we want to validate our string against our decimalDigits
            if (destStart + (sourceEnd - sourceStart) <= separatorPosition) {
                // this means we are adding digit before decimal point
                return null
            }
            // this string includes the separator.
            var totalDecimalDigits = mergedString.length - separatorPosition - 1
            // With decimalDigits 2, "12.34" plus "5" gives 3 decimal digits, which is more than 2,
            // so it is rejected.
            if (totalDecimalDigits > decimalDigits) {
                // Don't allow this string to exist as it has more decimal positions than allowed
                return ""
            }
        }
        return null
    }
}
