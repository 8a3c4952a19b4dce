/*
 * Formats an Int with US grouping, so 1234567 becomes "1,234,567".
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import java.text.NumberFormat
import java.util.Locale

fun formatUsNumber(number: Int): String {
    return NumberFormat.getInstance(Locale.US).format(number)
}
