/*
 * Holds four home-screen feature flag values together as one immutable snapshot.
 */
package org.pelnenex.android.activity.activity.domain

data class CommonHomeFF(
    val isUserProfileStreamRefactoringEnabled: Boolean,
    val isNewConversationScreenEnabled: Boolean,
    val isNewHomePageEnabled: Boolean,
    val isNewExplorePageEnabled: Boolean,
)
