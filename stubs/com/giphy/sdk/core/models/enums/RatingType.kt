// Stand-in for the Giphy SDK's RatingType (com.giphy.sdk, not served here).
package com.giphy.sdk.core.models.enums

enum class RatingType { pg }
