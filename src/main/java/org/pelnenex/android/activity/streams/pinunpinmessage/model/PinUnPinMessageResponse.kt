/*
 * Pin or unpin response wrapping a single non-null Response.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Response

@Keep
data class PinUnPinMessageResponse(
    val response: Response
)
