/*
 * Records a click on a reshared message.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.custombadges.model.UserBadgeType

/**
 * Click type, image position and badge can be reassigned in place; the position defaults to -1.
 */
data class StreamReMessageClickDomain(
    var clickType: MessageClickType,
    var selectedImagePosition: Int = -1,
    val reShareMessageDomain: ReShareMessageDomain,
    var selectedBadgeType: UserBadgeType? = null
)
