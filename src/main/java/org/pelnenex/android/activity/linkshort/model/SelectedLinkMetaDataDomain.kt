package org.pelnenex.android.activity.linkshort.model

import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

/**
 * Pairs the message a link was selected from with that link's metadata, which may be null.
 */
data class SelectedLinkMetaDataDomain(
    val messageMetaDataDomain: MessageMetaDataDomain,
    val linkMetaDataDomain: LinkMetaDataDomain?
)
