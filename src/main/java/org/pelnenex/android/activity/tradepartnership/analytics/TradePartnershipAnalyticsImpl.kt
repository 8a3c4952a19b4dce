/*
 * Turns trade-partnership UI actions into analytics events and sends them through the injected
 * AnalyticsManager. Each method builds a small string map keyed by "partnership" plus either
 * "symbol" or "cta", wraps it in an AnalyticsEvent named by a TradePartnerAnalyticsEvent value
 * with "Action" as the third argument, and passes it to trackEvent.
 */
package org.pelnenex.android.activity.tradepartnership.analytics

import javax.inject.Inject
import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

class TradePartnershipAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : TradePartnershipAnalytics {

    // Uses the enum constant's @SerializedName value when present
    private fun TradePartnershipType.toSerializedName(): String =
        TradePartnershipType::class.java.getField(name).getAnnotation(SerializedName::class.java)?.value
            ?: name

    override fun trackTradeButtonClicked(partnershipType: TradePartnershipType, symbol: String) {
        // The partnership is looked up reflectively on each call, so an unannotated constant is
        // reported under its Kotlin constant name.
        val data = mapOf(
            "partnership" to partnershipType.toSerializedName(),
            "symbol" to symbol
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                TradePartnerAnalyticsEvent.TRADE_BUTTON_CLICKED.value,
                data,
                "Action"
            )
        )
    }

    override fun trackTradeModalContinue(cta: TradePartnershipCTA, partnershipType: TradePartnershipType) {
        val data = mapOf(
            "partnership" to partnershipType.toSerializedName(),
            "cta" to cta.value
        )
        // The CTA is sent as its string value, for example GO_BACK as "goBack".
        analyticsManager.trackEvent(
            AnalyticsEvent(
                TradePartnerAnalyticsEvent.CONTINUE_CLICKED_TRADE_MODAL.value,
                data,
                "Action"
            )
        )
    }
}
