/*
 * Declares a suspending, invokable use case that turns an optional deep-link string and topics
 * data into an optional feed deep-link event.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedDeeplinkEvent

interface SymbolFeedDeeplinkUseCase {
    suspend operator fun invoke(
        uriString: String?,
        topicsDomain: SymbolTopicsDomain?,
        topicsEnabled: Boolean?
    ): SymbolFeedDeeplinkEvent?
}
