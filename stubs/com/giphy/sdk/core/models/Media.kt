// Stand-in for the Giphy SDK's Media model (com.giphy.sdk, not served here): one GIF held by GPHCore,
// with its title and image sizes.
package com.giphy.sdk.core.models

class Media(val id: String, val title: String, val url: String, val images: Images)

class Images(val original: Image?, val preview: Image?, val downsizedMedium: Image?)

class Image(val width: Int, val height: Int, val gifUrl: String?)
