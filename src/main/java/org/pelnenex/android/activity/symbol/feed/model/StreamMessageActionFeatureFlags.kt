/*
 * Bundles two feature-flag booleans into one immutable value.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class StreamMessageActionFeatureFlags(
    val isNewConversationPageEnabled: Boolean,
    val isUserProfileStreamRefactoringEnabled: Boolean
)
