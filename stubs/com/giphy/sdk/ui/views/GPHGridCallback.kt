// Stand-in for the Giphy SDK's GPHGridCallback (com.giphy.sdk, not served here).
package com.giphy.sdk.ui.views

import com.giphy.sdk.core.models.Media

interface GPHGridCallback {
    fun didSelectMedia(media: Media)
    fun contentDidUpdate(resultCount: Int)
}
