/*
 * Carries search results as domain messages with an optional cursor; every field is mutable and
 * defaults to null.
 */
package org.pelnenex.android.activity.model.Search

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

@Keep
data class SearchMessageDomain(
        var cursor: Cursor? = null,
        var messages: List<MessageDomain>? = null
)
