/*
 * Holds a list of search sections together with an itemChanged number reported alongside them.
 */
package org.pelnenex.android.activity.search.model.domain

data class SearchItemActionDomain(
    val searchSectionDomain: List<SearchSectionDomain>,
    val itemChanged: Int
)
