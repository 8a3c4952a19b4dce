// Stand-in for PhotoView's OnMatrixChangedListener (com.github.chrisbanes:PhotoView, not served here).
package com.github.chrisbanes.photoview

import android.graphics.RectF

fun interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}
