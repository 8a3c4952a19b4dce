/*
 * Text view that paints its text with a horizontal linear gradient built from color resources.
 * setGradientParameters resolves the resources to colors, and the gradient is built lazily on the
 * first draw once both colors and text are known, then reused.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class ColorGradientText(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var shader: Shader? = null
    private var gradientColors: IntArray? = null

    override fun onDraw(canvas: Canvas) {
            // Built only once: since shader stays set, later changes to the text or colors do not
            // rebuild it, and it spans the text width measured at that first draw.
            if (shader == null) {
                gradientColors?.let { colors ->
                    setPaintFlags(getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
                    val textWidth = getPaint().measureText(text.toString())
                    shader =
                        LinearGradient(0F, 0F, textWidth, textSize, colors, null, Shader.TileMode.REPEAT)
                    paint.shader = shader
                }

            }
            super.onDraw(canvas)

    }

    /**
     * Takes color resource ids, not color values, resolving each against the view's context; it
     * must be called before the first draw to have any effect.
     */
    fun setGradientParameters(colorResourceArray: IntArray) {
        gradientColors = colorResourceArray.map {
            ContextCompat.getColor(context, it)
        }.toIntArray()
    }


}
