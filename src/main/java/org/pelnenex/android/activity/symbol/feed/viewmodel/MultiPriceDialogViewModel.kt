/*
 * Backs the multi-price dialog. Both loaders pass the item list to the use case on Dispatchers.IO
 * inside viewModelScope, then publish the result with postValue, which is needed because they run
 * off the main thread. Any pending work is cancelled along with the view model. Each call runs its
 * own coroutine, so results post in completion order, and observers see only the latest value if
 * several posts arrive before the main thread runs.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDetailDialogSocketDomain
import org.pelnenex.android.activity.symbol.feed.usecase.MultiPriceDialogUseCase
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

@HiltViewModel
class MultiPriceDialogViewModel
    @Inject
    constructor(
        val useCase: MultiPriceDialogUseCase,
        private val analytics: PriceSincePostAnalytics,
    ) : ViewModel() {

        private val _socketDomainData = MutableLiveData<MultiPriceDetailDialogSocketDomain>()
        val socketDomainData: LiveData<MultiPriceDetailDialogSocketDomain> = _socketDomainData

        private val _pricesData: MutableLiveData<UIState> = MutableLiveData()
        val pricesData: LiveData<UIState> = _pricesData

        fun getPrices(prices: List<MessageMultiPriceItem>) {
            viewModelScope.launch(Dispatchers.IO) {
                _pricesData.postValue(
                    useCase.getPriceQuotes(prices),
                )
            }
        }

        // Pairs one socket quote with the dialog's item list; each call launches a separate IO
        // coroutine that posts to socketDomainData.
        fun processSocketData(
            prices: List<MessageMultiPriceItem>,
            symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                _socketDomainData.postValue(
                    useCase.processSocketData(prices, symbolQuoteV2PriceDTO),
                )
            }
        }

        fun logPriceSince() {
            analytics.trackSocialShare()
        }
    }
