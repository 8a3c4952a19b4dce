package org.pelnenex.android.activity.onboarding.repository

/**
 * [OnboardingRepository] provides an interface to fetch onboarding related config
 * */
interface OnboardingRepository {
   /**
    * Results are untyped and may be null; callers interpret the value.
    */
   suspend fun getEmailNewsletterOptIn(): Any?
   suspend fun getSocialNewsletterOptIn(): Any?
}
