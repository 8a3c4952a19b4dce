// Stand-in for MobileFuse's dpToPx helper (mobilefuse-sdk-core, not served here): density pixels to pixels.
package com.mobilefuse.sdk.utils

import android.content.Context

fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)
