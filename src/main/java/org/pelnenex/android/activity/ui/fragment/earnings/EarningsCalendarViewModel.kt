/*
 * Sorts an earnings calendar response by a list of watchlist symbols on an IO coroutine and
 * publishes the result through LiveData. It also keeps the last watchlist it was given, so a
 * caller can compare a new one with isWatchlistChanged before storing it with setWatchlist and
 * re-sorting.
 */
package org.pelnenex.android.activity.ui.fragment.earnings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.Watchlist
import org.pelnenex.android.activity.model.calendar.CalendarResponse

@HiltViewModel
class EarningsCalendarViewModel @Inject constructor(
    private val sortUseCase: EarningsCalendarSortUseCase
) : ViewModel() {

    private val sortedResults = MutableLiveData<CalendarResponse?>()
    /**
     * This is the same object as sortedResults, so the getter hands out the mutable instance that
     * the sort posts into.
     */
    private val sortedResultsLive: MutableLiveData<CalendarResponse?> = sortedResults
    private var watchlist: Watchlist? = null

    fun getSortedResultsLive(): MutableLiveData<CalendarResponse?> {
        return sortedResultsLive
    }

    fun getSortedCalendarResponseByWatchlist(calendarResponse: CalendarResponse, watchlistSymbols: List<String?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The locale check runs inside the coroutine, so it reads the country code at the
            // moment of each sort and passes it to the use case as a flag.
            val isIndia: Boolean = LocaleManager.getCountryCode() == "IN"
            val result: CalendarResponse? = sortUseCase.sortCalendarByWatchlist(calendarResponse, watchlistSymbols, isIndia)
            // postValue is needed because this runs on an IO thread, where setValue is not
            // allowed; a null result from the use case is posted as-is.
            sortedResults.postValue(result)
        }
    }

    fun isWatchlistChanged(updatedWatchlist: Watchlist): Boolean {
        // Returns true when nothing has been stored yet; otherwise the symbol lists are compared
        // with equals, so any difference in content counts as a change.
        return watchlist == null || updatedWatchlist.symbols != watchlist?.symbols
    }

    fun setWatchlist(watchlist: Watchlist) {
        this.watchlist = watchlist
    }
}
