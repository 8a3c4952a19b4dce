/*
 * Drives the onboarding sequence. buildScreenList picks which screens appear, and in what order,
 * from feature flags and the signup path, and showStep opens the screen at a given step inside the
 * fragment's MainActivity. Both share screens and screenCount, so buildScreenList must run first,
 * because otherwise screenCount stays 0 and showStep goes straight to refreshing feature flags.
 */
package org.pelnenex.android.activity.managers

import androidx.fragment.app.Fragment
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.onboarding.OnBoardingEmailVerificationFragment
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingProfilesAndInterestsFragment
import java.util.ArrayList

object OnBoardingManager {
    private var screens: ArrayList<OnBoardingScreen> = ArrayList()
    private var screenCount: Int = 0

    enum class OnBoardingScreen {
        EmailVerification, Interests, Accounts
    }

    fun buildScreenList(isTriggerFromSocialSignup: Boolean) {
        // Replaces rather than appends, so rebuilding after an earlier flow starts from an empty
        // list.
        screens = ArrayList()
        if (!isTriggerFromSocialSignup) {
            if (FeatureFlagManager.codeVerificationOnboarding) {
                screens.add(OnBoardingScreen.EmailVerification)
            }
        }

        if (FeatureFlagManager.marketPreferenceOnboarding) {
            screens.add(OnBoardingScreen.Interests)
        }

        if (FeatureFlagManager.followScreenOnboarding) {
            screens.add(OnBoardingScreen.Accounts)
        }

        // Example: all three flags on and not a social signup gives 3 screens, while a social
        // signup with the same flags gives 2.
        screenCount = screens.size
    }

    fun showStep(currentFragment: Fragment, currentStep: Int) {
        // currentStep is the zero-based index of the screen to show; its one-based position goes
        // to the fragment with screenCount, so index 0 of 3 shows as step 1 of 3.
        val nextStep = currentStep + 1
        // Once the step runs past the list, as with step 3 of 3 screens, no screen opens and the
        // activity refreshes its feature flags instead.
        if (currentStep < screenCount) {
            when (screens[currentStep]) {
                OnBoardingScreen.EmailVerification -> {
                    val onBoardingEmailVerificationFragment = OnBoardingEmailVerificationFragment.newInstance(nextStep, screenCount)
                    (currentFragment.activity as? MainActivity)?.showFragment(
                        onBoardingEmailVerificationFragment,
                        currentFragment,
                        true,
                        true,
                        "ACCOUNTS_TO_FOLLOW_FRAGMENT"
                    )
                }
                OnBoardingScreen.Interests -> {
                    val onBoardingProfileAndInterestFragment = OnboardingProfilesAndInterestsFragment.newInstance(nextStep, screenCount)
                    (currentFragment.activity as? MainActivity)?.showFragment(onBoardingProfileAndInterestFragment, currentFragment, true, true, "ONBOARDING_PROFILE_AND_INTEREST_FRAGMENT")
                }
                OnBoardingScreen.Accounts -> {
                    val onBoardingAccountsToFollowFragment = OnboardingAccountsToFollowFragment.newInstance(nextStep, screenCount)
                    (currentFragment.activity as? MainActivity)?.showFragment(onBoardingAccountsToFollowFragment, currentFragment, true, true, "ACCOUNTS_TO_FOLLOW_FRAGMENT")
                }
            }
        } else {
            (currentFragment.activity as? MainActivity)?.refreshFeatureFlags()
        }
    }
}
