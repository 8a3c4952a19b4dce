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
            // Allows an optional minus, up to max integer digits and an optional point with up
            // to maxDecimalPlaces decimals. The empty alternatives also accept "" and a lone
            // ".".
            Pattern.compile("-?[0-9]{0," + maxDigitsIncludingPoint + "}+((\\.[0-9]{0," + maxDecimalPlaces + "})?)||(\\.)?")
        } else {
            Pattern.compile("[0-9]{0," + maxDigitsIncludingPoint + "}+((\\.[0-9]{0," + maxDecimalPlaces + "})?)||(\\.)?")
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
        // The text the field would hold after the change is matched. Returning "" drops the incoming
        // characters and null keeps them as typed.
        dest?.let {
            val result = it.subSequence(0, dstart).toString() +
                (source?.subSequence(start, end) ?: "") +
                it.subSequence(dend, it.length)
            val matcher: Matcher = mPattern.matcher(result)
            return if (!matcher.matches()) {
                ""
            } else {
                null
            }
        }
        return null
    }
}
