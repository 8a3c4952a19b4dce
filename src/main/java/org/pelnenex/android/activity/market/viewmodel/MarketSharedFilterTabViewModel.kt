/*
 * Holds the filter selection and ranking type that several market tabs share. The chosen filter
 * lives in a StateFlow that survives refreshes of the filter list. The displayed filter items live
 * in LiveData, with their selected flags rewritten to match that choice. setFilterOptions takes a
 * selection from the incoming list only when none is chosen yet, and selectFilter later overrides
 * it.
 */
package org.pelnenex.android.activity.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.model.RankingType

@HiltViewModel
class MarketSharedFilterTabViewModel @Inject constructor() : ViewModel() {
    private val selectedFilterState = MutableStateFlow<FilterOption?>(null)
    private val rankingTypeState = MutableStateFlow<RankingType?>(null)
    private val filterItems = MutableLiveData<List<FilterDomainItem>>(emptyList())

    val selectedFilterFlow: StateFlow<FilterOption?> = selectedFilterState.asStateFlow()
    val rankingTypeFlow: StateFlow<RankingType?> = rankingTypeState.asStateFlow()

    fun setFilterOptions(filterOptions: List<FilterDomainItem>) {
        // An empty list clears the items but leaves the current selection unchanged.
        if (filterOptions.isEmpty()) {
            filterItems.value = emptyList()
            return
        }
        // An existing choice wins over the incoming flags; for example, with B chosen and incoming
        // A flagged selected, B stays active.
        val activeFilter = selectedFilterState.value
            ?: filterOptions.firstOrNull { it.selected }?.filterOption
        if (activeFilter != null && selectedFilterState.value != activeFilter) {
            selectedFilterState.value = activeFilter
        }
        // When no filter is active, each item keeps its incoming selected flag.
        filterItems.value = filterOptions.map { filterItem ->
            filterItem.copy(selected = activeFilter?.let { filterItem.filterOption == it }
                ?: filterItem.selected)
        }
    }

    fun setRankingType(rankingType: RankingType) {
        rankingTypeState.update { rankingType }
    }

    fun selectFilter(filterOption: FilterOption) {
        selectedFilterState.value = filterOption
        // Before any setFilterOptions call the list is empty, so only the flow changes.
        filterItems.value = filterItems.value?.map { filterItem ->
            filterItem.copy(selected = filterItem.filterOption == filterOption)
        }
    }

}
