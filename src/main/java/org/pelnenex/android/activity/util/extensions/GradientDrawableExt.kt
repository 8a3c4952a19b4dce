package org.pelnenex.android.activity.util.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import org.pelnenex.android.activity.util.GeneralUtils

/**
 * Applies a stroke with the given [strokeWidth] (in dp) and [strokeColor] to this GradientDrawable.
 *
 * @param context The context to resolve the color resource.
 * @param strokeWidth Stroke width in density-independent pixels (dp) converted to px.
 * @param strokeColor Color resource ID for the stroke color.
 */
fun GradientDrawable.applyStroke(context: Context, strokeWidth: Float = 1f, strokeColor: Int) {
    // setStroke takes pixels, so the dp width is converted first.
    val strokWidthPx = GeneralUtils.dpToPx(strokeWidth)
    // strokeColor is a resource ID, not a color int, so it must be resolved first.
    val colorInt = ContextCompat.getColor(context, strokeColor)
    setStroke(strokWidthPx, colorInt)
}
