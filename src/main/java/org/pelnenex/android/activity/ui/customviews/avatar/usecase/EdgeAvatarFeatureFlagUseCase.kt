package org.pelnenex.android.activity.ui.customviews.avatar.usecase

/**
 * Use-case layer the view model depends on instead of the repository.
 */
interface EdgeAvatarFeatureFlagUseCase {

    /** Whether the edge avatar feature flag is enabled. */
    suspend fun isEdgeAvatarEnabled(): Boolean
}
