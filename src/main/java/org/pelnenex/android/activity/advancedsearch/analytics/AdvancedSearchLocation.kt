/*
 * Places where a hard-gating click is tracked, each with its reported string.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

enum class AdvancedSearchLocation(val value: String) {

    FEED("adv_search_result_feed"),

    TIMEFRAME_SELECTION("timeframe_selection_modal")
}
