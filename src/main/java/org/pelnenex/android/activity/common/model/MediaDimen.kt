/*
 * Holds media dimensions with hand-written value equality: two instances are equal when all five
 * fields match, and hashCode folds the same fields.
 */
package org.pelnenex.android.activity.common.model

class MediaDimen(
    val height: Int,
    val width: Int,
    val aspectRation: Float,
    val originalHeight: Int,
    val originalWidth: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaDimen) return false

        if (height != other.height) return false
        if (width != other.width) return false
        // compareTo instead of == on the Float, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching Float.hashCode.
        if (aspectRation.compareTo(other.aspectRation) != 0) return false
        if (originalHeight != other.originalHeight) return false
        if (originalWidth != other.originalWidth) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the same order equals checks them.
        var result = height
        result = 31 * result + width
        result = 31 * result + aspectRation.hashCode()
        result = 31 * result + originalHeight
        result = 31 * result + originalWidth
        return result
    }

    override fun toString(): String {
        return "MediaDimen(height=$height, width=$width, aspectRation=$aspectRation, originalHeight=$originalHeight, originalWidth=$originalWidth)"
    }
}
