// Stand-in for the Giphy SDK's MediaResponse (com.giphy.sdk, not served here): the answer to a lookup.
package com.giphy.sdk.core.network.response

import com.giphy.sdk.core.models.Media

class MediaResponse(val data: Media?)
