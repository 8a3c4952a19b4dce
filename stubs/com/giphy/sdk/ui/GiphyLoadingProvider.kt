// Stand-in for the Giphy SDK's GiphyLoadingProvider (com.giphy.sdk, not served here): the drawable a
// grid cell shows before its GIF is drawn.
package com.giphy.sdk.ui

import android.graphics.drawable.Drawable

interface GiphyLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}
