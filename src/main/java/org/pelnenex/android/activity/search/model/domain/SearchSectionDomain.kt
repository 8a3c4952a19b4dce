/*
 * One entry of search output, tagged by sectionType; every other field is optional and defaults to
 * null or false, so each section kind sets only the fields it uses.
 */
package org.pelnenex.android.activity.search.model.domain

import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.model.dto.SearchSectionPeopleDomain
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

data class SearchSectionDomain(
    val sectionType: SearchSectionType,
    val headerTitle: String? = null,
    val headerResource: Int? = null,
    val ticker: SearchSectionTickerDT0? = null,
    val symbolDomain: SymbolDomain? = null,
    val user: SearchSectionPeopleDomain? = null,
    val prefill: List<SearchRecentlyViewedDomain>? = null,
    val isCustomUserBadgesEnabled: Boolean = false,
)
