/*
 * Implements the experience-change use case by passing CTA state to ExperienceChangeRepository and
 * profile updates to AccountsRepositoryV2. getExperience reports whether the CTA should show,
 * while refreshExperience and updateSearchExperience both mark it shown. updateSearchExperience
 * maps the selector segment to a region code and sends it as the search region. It then stores the
 * returned user in STApplication and reports the result as a UIState, with the work wrapped by
 * NetworkStateHandler.doGetData.
 */
package org.pelnenex.android.activity.home.experience.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.experience.ExperienceChangeRepository
import org.pelnenex.android.activity.home.experience.dto.UpdateProfileRequestV2
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector
import org.pelnenex.android.activity.util.extensions.orElseCompute

class ExperienceChangeUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val experienceChangeRepository: ExperienceChangeRepository,
    private val accountRepository: AccountsRepositoryV2
) : ExperienceChangeUseCase {

    override suspend fun getExperience(): Any {
        return experienceChangeRepository.shouldShowCta()
    }

    override suspend fun refreshExperience() {

        experienceChangeRepository.markCtaShown()
    }

    override suspend fun updateSearchExperience(state: SegmentedCountrySelector.SegmentedCountryState): UIState {
        return networkStateHandler.doGetData(
            func = {
                experienceChangeRepository.markCtaShown()
                // The left segment selects the India experience, the right one the US experience
                val code = if (state == SegmentedCountrySelector.SegmentedCountryState.LEFT) {
                    Experience.India.value
                } else {
                    Experience.US.value
                }

                val response = accountRepository.updateUserProfile(UpdateProfileRequestV2(searchRegions = listOf(code)))
                response?.let {
                    STApplication.updateUser(it.user, true, true)
                    UIState.Success(true)
                }.orElseCompute { UIState.ServerError() }
            }
        )
    }

    companion object
}
