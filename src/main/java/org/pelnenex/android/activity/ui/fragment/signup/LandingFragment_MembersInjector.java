/*
 * Sets LandingFragment's injected field; injectMembers leaves the work to the static setter below.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.consentmanagement.OneTrustManager;

@QualifierMetadata
@DaggerGenerated
public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  @Override
  public void injectMembers(LandingFragment instance) {
    // Members are set through injectOneTrustManager.
  }

  /**
   * Assigns the supplied object directly to the instance field, which must be visible from this
   * package.
   */
  public static void injectOneTrustManager(LandingFragment instance, OneTrustManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }
}
