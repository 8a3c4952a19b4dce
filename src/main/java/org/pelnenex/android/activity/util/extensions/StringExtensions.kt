/*
 * Strips every dollar sign and comma: "$1,234.50" becomes "1234.50".
 */
package org.pelnenex.android.activity.util.extensions

fun String.removeDollarAndCommas(): String {
    return this.replace("$", "").replace(",", "")
}
