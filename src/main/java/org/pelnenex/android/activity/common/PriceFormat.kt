/*
 * Declares three price format constants with no fields or behavior.
 */
package org.pelnenex.android.activity.common

enum class PriceFormat {
    DIGITS_2,
    DIGITS_4,
    DIGITS_10
}
