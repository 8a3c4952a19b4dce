/*
 * Gson wrapper for a pin or unpin reply, holding a nullable ResponseV2.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2

@Keep
data class PinUnPinMessageResponseV2(
    val response: ResponseV2?
)
