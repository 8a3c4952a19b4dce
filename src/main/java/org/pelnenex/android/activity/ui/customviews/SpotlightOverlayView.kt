package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import org.pelnenex.android.activity.R

/**
 * Draws a scrim over the whole view, then erases a rounded transparent hole for each cutout.
 */
class SpotlightOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Paint for the overlay drawn over the whole view
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.overlay_background)
    }

    // Paint with PorterDuff.Mode.CLEAR — punches transparent holes through the scrim.
    // Relies on the software layer set in init.
    private val cutoutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // List of cutout rects in this view's own coordinate space.
    private var cutouts: List<Cutout> = emptyList()

    // Reset whenever the cutouts change
    private var cachedRect: RectF? = null

    init {
        // Software layer so that the CLEAR xfermode works
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The radius is used for both corner axes; a zero radius gives square corners.
     */
    data class Cutout(val rect: RectF, val radius: Float)

    /**
     * Replaces the current cutouts with the given transparent cutout regions.
     */
    fun setCutouts(cutouts: List<Cutout>) {
        /**
         * The list is stored as given, not copied.
         */
        this.cutouts = cutouts
        cachedRect = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // 1. Draw the scrim over the entire view
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // 2. CLEAR each cutout — this punches transparent holes through the scrim
        if (cutouts.isNotEmpty()) {
            for (cutout in cutouts) {
                // CLEAR only erases pixels that are already drawn, so the scrim must be drawn
                // before the holes, never after.
                canvas.drawRoundRect(cutout.rect, cutout.radius, cutout.radius, cutoutPaint)
            }
        }

        super.onDraw(canvas)
    }
}
