/*
 * Calls loadMaxAdView on the shared cell utility for each ad message, in list order.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

fun processAdsBeforeRendering(adMessageList: MutableList<MessageDomain>, self: StreamMessageCellUIUtilityImpl) {
    adMessageList.forEach {
        self.loadMaxAdView(it)
    }
}
