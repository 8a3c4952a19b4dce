/*
 * Declares the link-short operations: reporting a click on a shortened link, either from a raw URL
 * or from a message's first link, choosing where a tapped link should open, and finding the link
 * metadata that matches some text.
 */
package org.pelnenex.android.activity.linkshort.usecase

import org.pelnenex.android.activity.linkshort.model.LinkShortRedirectUrlDomain
import org.pelnenex.android.activity.linkshort.model.SelectedLinkMetaDataDomain
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

interface LinkShortUseCase {
    suspend fun postLinkDataIfRequired(messageId: Long, shortenedUrl: String)
    suspend fun postLinkDataIfRequired(message: Message)
    suspend fun getRedirectUrl(linkMetaDataDomain: LinkMetaDataDomain?): LinkShortRedirectUrlDomain
    suspend fun selectLinkMetaData(
        match: String,
        messageMetaDataDomain: MessageMetaDataDomain
    ): SelectedLinkMetaDataDomain
}
