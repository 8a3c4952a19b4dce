/*
 * Renders a Long as decimal text with leading '0' characters trimmed.
 */
package org.pelnenex.android.activity.util.extensions

fun Long.stripLeadingZeros(): String {
    return this.toString().trimStart('0')
}
