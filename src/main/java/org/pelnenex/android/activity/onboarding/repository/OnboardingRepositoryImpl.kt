/*
 * Answers both newsletter opt-in queries by passing one fixed flag key per signup kind to the
 * injected feature flag manager's refreshFeatureFlag and returning its result unchanged as Any?,
 * so callers must cast it.
 */
package org.pelnenex.android.activity.onboarding.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

/**
 * [OnboardingRepositoryImpl] extends [OnboardingRepository] and provides Implementation
 * for interface methods
 * */
class OnboardingRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : OnboardingRepository {
    override suspend fun getEmailNewsletterOptIn(): Any? {
        return featureFlagManagerV2.refreshFeatureFlag(
            EMAIL_SIGNUP_NEWSLETTER_OPT_IN_FLAG
        )
    }

    override suspend fun getSocialNewsletterOptIn(): Any? {
        return featureFlagManagerV2.refreshFeatureFlag(
            SOCIAL_SIGNUP_NEWSLETTER_OPT_IN_FLAG
        )
    }

    /**
     * The keys are private, so the two methods above are the only way to read these flags through
     * this class.
     */
    companion object {
        private const val EMAIL_SIGNUP_NEWSLETTER_OPT_IN_FLAG =
            "GROWTH-2303-opt-in-newsletter-subscription-by-default-for-email-signup"
        private const val SOCIAL_SIGNUP_NEWSLETTER_OPT_IN_FLAG =
            "GROWTH-2303-opt-in-newsletter-subscription-by-default-for-social-signup"
    }
}
