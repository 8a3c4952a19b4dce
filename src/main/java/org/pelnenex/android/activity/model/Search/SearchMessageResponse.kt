/*
 * Holds a search reply in transport form: a Response, a cursor and MessageDTOV2 messages, all
 * nullable.
 */
package org.pelnenex.android.activity.model.Search

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class SearchMessageResponse(
        var response: Response? = null,
        var cursor: Cursor? = null,
        var messages: List<MessageDTOV2>? = null
)
