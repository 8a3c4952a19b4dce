/*
 * Divides by 100 with no range check: 25f becomes 0.25f.
 */
package org.pelnenex.android.activity.util.extensions

fun Float.percentToFraction(): Float {
    return this / 100
}
