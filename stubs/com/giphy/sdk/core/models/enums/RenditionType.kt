// Stand-in for the Giphy SDK's RenditionType (com.giphy.sdk, not served here). The stand-in holds one
// file per GIF, so every rendition shows that file.
package com.giphy.sdk.core.models.enums

enum class RenditionType { original, preview, downsizedMedium }
