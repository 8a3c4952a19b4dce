package org.pelnenex.android.activity.onboarding.usecase

/**
 * [DefaultNewsLetterOptInUseCase] interface for newsletter opt-in
 * */
interface DefaultNewsLetterOptInUseCase {
    /**
     * Returns the opt-in flag value for the given signup method, untyped.
     */
    suspend fun optIn(signupMethod: SignupMethod): Any?
}
