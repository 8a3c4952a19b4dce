/*
 * Extras for an optimistic message: an id, an optional chart Bitmap and a replied-to message,
 * which defaults to null.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.graphics.Bitmap

data class OptimisticMessageMetaDataDomain(
    val optimisticId: String,
    val chartImage: Bitmap?,
    val messageRepliedTo: MessageDomain? = null,
)
