package org.pelnenex.android.activity.earningscall.contants

/**
 * Alphas are fractions of full opacity; the durations grow from short to medium to long.
 */
internal val DIM_ALPHA: Float = 0.08f
internal val SCALE_ALPHA: Float = 0.2f

internal val OVERLAY_ALPHA: Float = 0.25f

internal val SHORT_DURATION: Long = 150
internal val MEDIUM_DURATION: Long = 670
internal val LONG_DURATION: Long = 1000
