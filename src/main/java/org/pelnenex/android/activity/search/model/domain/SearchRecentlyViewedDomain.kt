/*
 * Describes one recently viewed search entry, marked as a stock or a user by type.
 */
package org.pelnenex.android.activity.search.model.domain

import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.search.model.SearchRecentlyViewedItemType
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

data class SearchRecentlyViewedDomain(
    val type: SearchRecentlyViewedItemType,
    val symbolDomain: SymbolDomain?,
    val username: String? = null,
    val logo: String? = null,
    val official: Boolean,
    val companyRepresentative: Boolean,
    val isCustomUserBadgesEnabled: Boolean = false,
    val badges: List<UserBadgeDomain>? = null,
)
