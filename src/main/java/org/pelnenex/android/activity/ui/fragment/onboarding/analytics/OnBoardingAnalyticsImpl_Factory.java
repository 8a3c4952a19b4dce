/*
 * Builds OnBoardingAnalyticsImpl objects for Dagger, taking the analytics manager from a provider
 * each time one is requested.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingAnalyticsImpl_Factory implements Factory<OnBoardingAnalyticsImpl> {
  /**
   * Raw type, so get() casts the value it returns to AnalyticsManager.
   */
  private Provider analyticsManagerProvider;

  public OnBoardingAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static OnBoardingAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnBoardingAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * Pulls a fresh value from the provider on every call, so scoping is left to that provider.
   */
  @Override
  public OnBoardingAnalyticsImpl get() {
    return newInstance((AnalyticsManager) analyticsManagerProvider.get());
  }

  /**
   * Passes the manager straight to the constructor, with no provider involved.
   */
  public static OnBoardingAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new OnBoardingAnalyticsImpl(analyticsManager);
  }
}
