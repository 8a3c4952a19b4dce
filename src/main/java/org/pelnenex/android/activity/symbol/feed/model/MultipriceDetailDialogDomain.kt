/*
 * Everything the multi-price detail dialog shows. Only prices is a var, so that list can be
 * replaced after the object is created.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString

data class MultipriceDetailDialogDomain(
    val userName: String?,
    val userAvatar: String?,
    val multiPriceImageDomain: MultiPriceDialogImageDomain?,
    val modalMessageDate: String,
    val modalMessageBody: SpannableString,
    var prices: List<MessageMultiPriceItem>,
    val shareLink: String?
)
