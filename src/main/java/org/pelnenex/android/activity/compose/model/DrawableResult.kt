/*
 * Pairs a possibly null drawable with its text position, word, source URL and symbol.
 */
package org.pelnenex.android.activity.compose.model

import android.graphics.drawable.Drawable

data class DrawableResult(
    val drawable: Drawable?,
    val position: Int,
    val originalText: String,
    val word: String,
    val imageUrl: String?,
    val actualSymbol: String // The actual symbol being used
)
