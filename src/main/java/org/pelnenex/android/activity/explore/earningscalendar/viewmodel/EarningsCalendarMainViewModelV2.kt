/*
 * Holds the earnings calendar screen state. Loads and day selections run on the IO dispatcher,
 * post a UIState, and publish whatever the use case returns; loads post Loading first. Navigation
 * events use a separate LiveData set synchronously, so those methods must run on the main thread,
 * and the view clears each event after handling it. Day selection depends on week data supplied
 * earlier through setWeekDisplayData.
 */
package org.pelnenex.android.activity.explore.earningscalendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarUIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.NavigationEvent
import org.pelnenex.android.activity.explore.earningscalendar.usecase.EarningsCalendarUseCaseV2

@HiltViewModel
class EarningsCalendarMainViewModelV2 @Inject constructor(
    private val earningsCalendarUseCase: EarningsCalendarUseCaseV2
) : ViewModel() {

    private val mutableUiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = mutableUiState
    private val mutableNavigationEvents = MutableLiveData<NavigationEvent?>()
    val navigationEvents: LiveData<NavigationEvent?> = mutableNavigationEvents

    var selectedPosition: Int = 0
        private set
    private var weekDisplayData: EarningsCalendarDomain? = null
    private var selectedDate: String? = null

    fun clearNavigationEvent() {
        // Resetting to null stops LiveData from replaying the same event to an observer that
        // reattaches.
        mutableNavigationEvents.value = null
    }

    fun getSelectedDate(): String? {
        // An explicit selectedDate wins; otherwise getOrNull yields null for an out-of-range
        // position, e.g. position 7 with five entries.
        return selectedDate ?: weekDisplayData?.orderedEarnings?.getOrNull(selectedPosition)?.fullDate
    }

    fun loadEarningsCalendar() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this coroutine runs off the main thread.
            mutableUiState.postValue(EarningsCalendarUIState.Loading)
            val uiState = earningsCalendarUseCase.loadEarningsCalendar()
            mutableUiState.postValue(uiState)
        }
    }

    fun loadEarningsCalendarByDateRange(from: String, to: String, targetDate: String?) {
        // Set before the coroutine starts, so getSelectedDate returns the target date even while
        // loading.
        selectedDate = targetDate
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.postValue(EarningsCalendarUIState.Loading)
            val uiState = earningsCalendarUseCase.getEarningsCalendarByDateRange2(from, to, targetDate)
            mutableUiState.postValue(uiState)
        }
    }

    fun openDatePicker() {
        mutableNavigationEvents.value = NavigationEvent.OpenDatePicker
    }

    fun onDaySelected(position: Int) {
        selectedPosition = position
        // Becomes null when week data is missing or the position is out of range.
        selectedDate = weekDisplayData?.orderedEarnings?.getOrNull(position)?.fullDate
        viewModelScope.launch(Dispatchers.IO) {
            // A local copy keeps the null check and the use-case call on the same value if
            // setWeekDisplayData runs meanwhile.
            val data = weekDisplayData

            if (data == null) {
                // Without week data the use case is skipped and an error state is posted instead.
                mutableUiState.postValue(
                    EarningsCalendarUIState.EarningsCalendarError(
                        messageResId = R.string.earnings_calendar_error
                    )
                )
                return@launch
            }

            val uiState = earningsCalendarUseCase.selectDay(position, data)
            mutableUiState.postValue(uiState)
        }
    }

    fun navigateToSymbol(symbol: String) {
        mutableNavigationEvents.value = NavigationEvent.NavigateToSymbol(symbol)
    }

    /**
     * Changes only the position; an earlier selectedDate still takes precedence in
     * getSelectedDate.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setWeekDisplayData(weekDisplayData: EarningsCalendarDomain?) {
        this.weekDisplayData = weekDisplayData
    }
}
