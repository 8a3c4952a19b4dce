/*
 * Wraps a media delete reply: a ResponseV2 envelope and an optional message.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.domain

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2

@Keep
data class DeleteMediaDTO(
    val response: ResponseV2?,
    val message: String?
)
