/*
 * Analytics event names, each holding the string sent as the event name.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

enum class AdvancedSearchEvent(val value: String) {

    CLICKED_ADVANCED_SEARCH_HARD_GATING("clicked_adv_search_hard_gating")
}
