package org.pelnenex.android.activity.util

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The price field of a new price alert: total length and decimals are limited as the user types.
@RunWith(RobolectricTestRunner::class)
class DecimalDigitsInputFilterTest {

    private fun type(filter: android.text.InputFilter, text: String, add: String) =
        filter.filter(add, 0, add.length, SpannedString(text), text.length, text.length)

    @Test
    fun limitsTotalLengthAndDecimals() {
        val filter = DecimalDigitsInputFilter(6, 2)
        assertNull(type(filter, "12.3", "4"))
        assertEquals("", type(filter, "12.34", "5"))
        assertEquals("", type(filter, "123456", "7"))
        filter.setMaxDecimalDigits(3)
        assertNull(type(filter, "12.34", "5"))
    }

    // a digit typed over the selected price replaces it; a point typed inside the number counts the digits after it
    @Test
    fun anEditInsideThePriceIsJudgedOnTheTextItMakes() {
        val filter = DecimalDigitsInputFilter(6, 2)
        assertNull(filter.filter("5", 0, 1, SpannedString("12.34"), 0, 5))
        assertEquals("", filter.filter(".", 0, 1, SpannedString("12345"), 2, 2))
    }

    // the price alert's typed value: two decimals are taken, a second point is not
    @Test
    fun priceAlertValueTakesTwoDecimalsButNoSecondPoint() {
        val filter = org.pelnenex.android.activity.pricealert.utils.DecimalDigitsInputFilter(12, 2, false)
        assertNull(type(filter, "12.3", "4"))
        assertEquals("", type(filter, "12.3", "."))
    }
}
