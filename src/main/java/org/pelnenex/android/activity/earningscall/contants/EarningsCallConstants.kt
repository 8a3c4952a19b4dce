/*
 * Holds shared alpha fractions and three animation durations of increasing length for the earnings
 * call views.
 */
package org.pelnenex.android.activity.earningscall.contants

internal val dimAlpha: Float = 0.08f
internal val scaleAlpha: Float = 0.2f

internal val overlayAlpha: Float = 0.25f

internal val shortDuration: Long = 150
internal val mediumDuration: Long = 670
internal val longDuration: Long = 1000
