/*
 * Implements the use case by forwarding each call straight to the injected repository, with no
 * caching or added logic.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.ui.customviews.avatar.repository.EdgeAvatarFeatureFlagRepository

class EdgeAvatarFeatureFlagUseCaseImpl @Inject constructor(
    private val edgeAvatarFeatureFlagRepository: EdgeAvatarFeatureFlagRepository,
) : EdgeAvatarFeatureFlagUseCase {

    override suspend fun isEdgeAvatarEnabled(): Boolean =
        edgeAvatarFeatureFlagRepository.isEdgeAvatarEnabled()
}
