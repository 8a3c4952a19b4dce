package org.pelnenex.android.activity.streams.model

/**
 * The community screen's starting tab, as CommunityViewModel.combinedTabs publishes it.
 */
data class CombinedResult(val tabSelection: SelectedCommunityTab)
