/*
 * Declares suspending calls to read the default SelectedCommunityTab and to store one.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.streams.model.SelectedCommunityTab

interface CommunityDefaultTabSelectionUseCase {
    suspend fun getDefaultTabSelectionWithIndex(): SelectedCommunityTab
    suspend fun saveDefaultTabSelection(communityPref: SelectedCommunityTab)
}
