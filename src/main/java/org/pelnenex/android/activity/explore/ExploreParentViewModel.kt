/*
 * Keeps explore screen state across fragment recreation: the news page's type, the tab list the
 * fragment stores back, and the tab options LiveData. loadTabOptions builds one non-default item
 * per ExploreTab value off the main thread and posts it.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.news.domian.NewsType

@HiltViewModel
class ExploreParentViewModel @Inject constructor() : ViewModel() {

    // default type for news tab
    var newsType: NewsType = NewsType.ST_SOURCE_NEWS

    private val tabOptionsMutable = MutableLiveData<List<ExploreTabDomainItem>>()
    val tabOptions: LiveData<List<ExploreTabDomainItem>> = tabOptionsMutable


    var exploreItems: List<ExploreTabDomainItem> = emptyList()

    fun loadTabOptions() {
        viewModelScope.launch(Dispatchers.Default) {
            // Tab order follows the enum's declaration order.
            val tabOptions = ExploreTab.values()
                .map {
                    ExploreTabDomainItem(
                        tab = it,
                        isDefault = false
                    )
                }
            // postValue, since this runs on a background dispatcher where setValue would throw.
            tabOptionsMutable.postValue(tabOptions)
        }
    }

}
