package org.pelnenex.android.activity.compose.model

import android.graphics.Paint

/**
 * The composer field's text measurements, used to size a symbol logo so it sits on a text line.
 */
data class TextMetricsForImageScaling(
    val fontMetrics: Paint.FontMetricsInt,
    val lineHeight: Int,
    val imageSizePx: Int
)
