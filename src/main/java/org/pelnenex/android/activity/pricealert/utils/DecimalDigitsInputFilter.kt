package org.pelnenex.android.activity.pricealert.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Input filter to take a specified number of whole numbers and decimal numbers
 */
class DecimalDigitsInputFilter(
    maxDigitsIncludingPoint: Int,
    maxDecimalPlaces: Int,
    allowNegativeValue: Boolean
) :
    InputFilter {

    private val mPattern: Pattern

    init {
        mPattern = if (allowNegativeValue) {
            // Allows an optional minus, up to max-1 integer digits and an optional point with up
            // to maxDecimalPlaces-1 decimals. The empty alternatives also accept "" and a lone
            // ".".
            Pattern.compile("-?[0-9]{0," + (maxDigitsIncludingPoint - 1) + "}+((\\.[0-9]{0," + (maxDecimalPlaces - 1) + "})?)||(\\.)?")
        } else {
            Pattern.compile("[0-9]{0," + (maxDigitsIncludingPoint - 1) + "}+((\\.[0-9]{0," + (maxDecimalPlaces - 1) + "})?)||(\\.)?")
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only dest, the text already in the field, is matched. Returning "" drops the incoming
        // characters and null keeps them as typed.
        dest?.let {
            val matcher: Matcher = mPattern.matcher(dest)
            return if (!matcher.matches()) {
                ""
            } else {
                null
            }
        }
        return null
    }
}
