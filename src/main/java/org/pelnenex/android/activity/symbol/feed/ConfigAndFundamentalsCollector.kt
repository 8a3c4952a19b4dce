/*
 * Receives paired screen config and fundamentals from a flow and hands both to the fragment in a
 * single update call.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector

import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse

internal class ConfigAndFundamentalsCollector(
    private val fragment: SymbolFeedsFragmentV2,
) : FlowCollector<Pair<SymbolScreenConfigData, FundamentalsResponse>> {
    override suspend fun emit(value: Pair<SymbolScreenConfigData, FundamentalsResponse>) {
        handleConfigAndFundamentals(value)
    }

    suspend fun handleConfigAndFundamentals(configAndFundamentals: Pair<SymbolScreenConfigData, FundamentalsResponse>) {
        // The config's own chart settings are passed as a separate argument alongside the whole
        // config.
        val (configData, fundamentals) = configAndFundamentals
        fragment.updateFundamentals(configData, configData.chartSettings, fundamentals)
    }
}
