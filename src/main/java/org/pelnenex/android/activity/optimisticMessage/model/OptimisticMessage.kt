/*
 * A Message subtype that carries an optimisticId and an optional chart bitmap, with a mutable
 * replied-to message and video that default to null.
 */
package org.pelnenex.android.activity.optimisticMessage.model

import android.graphics.Bitmap
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.video.model.VideoDomain

data class OptimisticMessage(
    val optimisticId: String,
    val chartImage: Bitmap?,
    var messageRepliedTo: Message? = null,
    var videoDomain: VideoDomain? = null
) : Message()
