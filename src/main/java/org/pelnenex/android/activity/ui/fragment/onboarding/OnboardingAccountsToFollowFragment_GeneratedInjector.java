/*
 * Declares the single injection method that the Hilt base class calls on the fragment component.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component implements this interface and the cast in
 * injectMembers holds.
 */
@OriginatingElement(topLevelClass = OnboardingAccountsToFollowFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingAccountsToFollowFragment_GeneratedInjector {
    void injectOnboardingAccountsToFollowFragment(OnboardingAccountsToFollowFragment unsafeCasts);
}
