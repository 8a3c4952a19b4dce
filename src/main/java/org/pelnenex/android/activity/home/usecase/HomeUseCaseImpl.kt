/*
 * Builds the home config from two sources: AdManager's eligibility check sets the ad-free flag,
 * and ExperienceChangeRepository decides whether the experience CTA shows. getHomeConfig reuses
 * isAdFreeUser, then calls shouldShowCta, one after the other.
 */
package org.pelnenex.android.activity.home.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.home.experience.ExperienceChangeRepository
import org.pelnenex.android.activity.home.model.HomeConfigDomain
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager

class HomeUseCaseImpl @Inject constructor(
    private val adManager: AdManager,
    private val repository: ExperienceChangeRepository
) : HomeUseCase {

    override suspend fun getHomeConfig(): HomeConfigDomain =
        HomeConfigDomain(
            adFreeUser = isAdFreeUser(),
            experienceCTAShown = repository.shouldShowCta()
        )

    // A user holding any entitlement sees no ads
    override suspend fun isAdFreeUser(): Boolean = adManager.checkAdEligibility()
}
