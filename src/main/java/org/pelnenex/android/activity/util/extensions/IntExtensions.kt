/*
 * Gives Int a readable check for being exactly zero.
 */
package org.pelnenex.android.activity.util.extensions

fun Int.isZero(): Boolean = this == 0
