package org.pelnenex.android.activity.compose.model

/**
 * Same fields as DrawableResult minus the Drawable, so no image object is held.
 */
data class ImageSpanData(
    val imageUrl: String?,
    val position: Int,
    val originalText: String, // Store original text
    val word: String, // Store the word for this span
    val actualSymbolText: String // Store the actual symbol text being used
)
