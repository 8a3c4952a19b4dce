package org.pelnenex.android.activity.compose.customviews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Stands for one token (cashtag, mention, hashtag) in the composer: draws the symbol's round logo,
 * when there is one, followed by [text]. [actualSymbol] is what the token sends to the backend;
 * [spanId] matches a span to the image fetch started for it.
 */
class ImageTextSpan(
    val drawable: Drawable?,
    val text: String,
    val actualSymbol: String,
    val imageUrl: String?,
    private val fontMetrics: Paint.FontMetricsInt?
) : ReplacementSpan() {

    var spanId: String? = null

    /** The text shown for the token, without the gap left for the logo. */
    val spanText: String
        get() = text.trim()

    /** Characters the token stands for in the message. */
    val spanLength: Int
        get() = spanText.length

    private fun imageSize(paint: Paint): Int {
        val metrics = fontMetrics ?: paint.fontMetricsInt
        return metrics.descent - metrics.ascent
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val metrics = fontMetrics ?: paint.fontMetricsInt
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.top = metrics.top
            fm.bottom = metrics.bottom
        }
        val imageWidth = if (drawable != null) imageSize(paint) else 0
        return imageWidth + paint.measureText(this.text).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        var textX = x
        if (drawable != null) {
            val size = imageSize(paint)
            val imageTop = y + paint.fontMetricsInt.ascent
            drawable.setBounds(x.toInt(), imageTop, x.toInt() + size, imageTop + size)
            drawable.draw(canvas)
            textX += size
        }
        canvas.drawText(this.text, textX, y.toFloat(), paint)
    }
}
