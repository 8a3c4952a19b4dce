/*
 * Keeps a trade partnership screen's HTML, symbol and type in the SavedStateHandle, so the values
 * outlive process recreation. Setters write under fixed keys and getters read them back, with
 * fallbacks. The two event methods send analytics on the IO dispatcher using the stored type and
 * symbol.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipAnalytics
import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipCTA
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

@HiltViewModel
class TradePartnershipViewModel @Inject constructor(
    private val analytics: TradePartnershipAnalytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var partnershipHtml: String?
        get() = savedStateHandle[EXTRA_PARTNERSHIP_HTML]
        set(value) {
            savedStateHandle[EXTRA_PARTNERSHIP_HTML] = value
        }

    var partnershipSymbol: String
        get() = savedStateHandle.get<String>(EXTRA_PARTNERSHIP_SYMBOL) ?: ""
        set(value) {
            savedStateHandle[EXTRA_PARTNERSHIP_SYMBOL] = value
        }

    var partnershipType: TradePartnershipType
        get() = savedStateHandle.get<TradePartnershipType>(EXTRA_PARTNERSHIP_TYPE) ?: TradePartnershipType.UNKNOWN
        set(value) {
            savedStateHandle[EXTRA_PARTNERSHIP_TYPE] = value
        }

    fun tradeButtonClickedEvent() {
        // The type and symbol are read when the coroutine runs, not when the click happens. The
        // job is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackTradeButtonClicked(partnershipType, partnershipSymbol)
        }
    }

    fun tradePartnershipModalClickedEvent(cta: TradePartnershipCTA) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackTradeModalContinue(cta, partnershipType)
        }
    }

    /**
     * Each key is used by both the getter and the setter of its property.
     */
    companion object {
        private const val EXTRA_PARTNERSHIP_HTML = "partnership_html"
        private const val EXTRA_PARTNERSHIP_TYPE = "partnership_type"
        private const val EXTRA_PARTNERSHIP_SYMBOL = "partnership_symbol"
    }
}
