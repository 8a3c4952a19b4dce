// Stand-in for the Giphy SDK's MediaType (com.giphy.sdk, not served here).
package com.giphy.sdk.core.models.enums

enum class MediaType { gif }
