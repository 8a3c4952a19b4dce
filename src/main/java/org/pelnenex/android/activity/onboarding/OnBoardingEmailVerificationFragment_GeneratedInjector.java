/*
 * Entry point installed in FragmentComponent. The Hilt base fragment casts its component to this
 * type and calls injectFragment to fill OnBoardingEmailVerificationFragment's injected members.
 */
package org.pelnenex.android.activity.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnBoardingEmailVerificationFragment.class
)
public interface OnBoardingEmailVerificationFragment_GeneratedInjector {
  void injectFragment(OnBoardingEmailVerificationFragment fragment);
}
