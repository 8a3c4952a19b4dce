/*
 * Builds EmailVerificationCodeAnalyticsImpl objects for Dagger from a single AnalyticsManager
 * provider. create wraps the provider in a factory. get() asks that provider for a manager and
 * hands it to newInstance. newInstance calls the constructor directly, so it also works without
 * any provider.
 */
package org.pelnenex.android.activity.onboarding.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailVerificationCodeAnalyticsImpl_Factory implements Factory<EmailVerificationCodeAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EmailVerificationCodeAnalyticsImpl_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static EmailVerificationCodeAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EmailVerificationCodeAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public EmailVerificationCodeAnalyticsImpl get() {
    // Each call runs the constructor anew; whether the AnalyticsManager is shared depends on what
    // the stored provider returns.
    return newInstance(analyticsManagerProvider.get());
  }

  public static EmailVerificationCodeAnalyticsImpl newInstance(
      AnalyticsManager analyticsManager) {
    return new EmailVerificationCodeAnalyticsImpl(analyticsManager);
  }
}
