// Stand-in for the Giphy SDK's Media aspect-ratio helper (com.giphy.sdk, not served here).
package com.giphy.sdk.ui.utils

import com.giphy.sdk.core.models.Media

/** Width over height of the original image; 1 when its size is unknown. */
fun Media.aspectRatio(): Float {
    val image = images.original ?: return 1f
    return if (image.width > 0 && image.height > 0) image.width.toFloat() / image.height else 1f
}
