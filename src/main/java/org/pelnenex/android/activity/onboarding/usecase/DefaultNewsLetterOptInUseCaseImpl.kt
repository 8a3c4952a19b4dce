/*
 * Chooses the email or social opt-in lookup on the repository according to how the user signed up,
 * and returns that lookup's untyped result.
 */
package org.pelnenex.android.activity.onboarding.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.onboarding.repository.OnboardingRepository

/**
 * [DefaultNewsLetterOptInUseCaseImpl] class to implement [DefaultNewsLetterOptInUseCase]
 * */
class DefaultNewsLetterOptInUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : DefaultNewsLetterOptInUseCase {
    override suspend fun optIn(signupMethod: SignupMethod): Any? {
        // Because this when is used as an expression, it must cover every SignupMethod value, so a
        // new enum constant will not compile until it has a branch.
        return when(signupMethod) {
            SignupMethod.EMAIL -> onboardingRepository.getEmailNewsletterOptIn()
            SignupMethod.SOCIAL -> onboardingRepository.getSocialNewsletterOptIn()
        }
    }
}
