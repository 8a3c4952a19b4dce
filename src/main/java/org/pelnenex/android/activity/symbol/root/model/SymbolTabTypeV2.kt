/*
 * Tab kinds with title string resource ids; unlike the other titled tab enums, it has no companion
 * implementing SymbolTabType.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabTypeV2(val tabTitle: Int) {
    CHART(R.string.common_chart),
    NEWS(R.string.strings_1652),
    SENTIMENT(R.string.strings_1818),
    EARNINGS(R.string.common_earnings),
    FUNDAMENTALS(R.string.fundamentals_title),
    CONTRACT_SPECS(R.string.common_contract_spec),
    /**
     * ABOUT and INFO use the same title resource, so their labels read the same.
     */
    ABOUT(R.string.info_title),
    INFO(R.string.info_title),
    STATS(R.string.strings_2125)
}
