/*
 * Builds SettingsMenuViewModel from four providers: referrals analytics, the referrals use case,
 * subscriptions marketing analytics, and the subscription marketing page use case. get pulls one
 * value from each and passes them to newInstance, which forwards them to the constructor
 * unchanged.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalytics;
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCase;
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics;
import org.pelnenex.android.activity.ui.fragment.Settings.usecase.SubscriptionMarketingPageUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsMenuViewModel_Factory implements Factory<SettingsMenuViewModel> {
  private final Provider<ReferralsAnalytics> analyticsProvider;

  private final Provider<ReferralsUseCase> referralsUseCaseProvider;

  private final Provider<SubscriptionsMarketingPageAnalytics> subscriptionsAnalyticsProvider;

  private final Provider<SubscriptionMarketingPageUseCase> useCaseProvider;

  /**
   * Providers are stored as given and only read later, in get.
   */
  public SettingsMenuViewModel_Factory(Provider<ReferralsAnalytics> analyticsProvider,
      Provider<ReferralsUseCase> referralsUseCaseProvider,
      Provider<SubscriptionsMarketingPageAnalytics> subscriptionsAnalyticsProvider,
      Provider<SubscriptionMarketingPageUseCase> useCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.referralsUseCaseProvider = referralsUseCaseProvider;
    this.subscriptionsAnalyticsProvider = subscriptionsAnalyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingsMenuViewModel get() {
    // Arguments are fetched left to right in constructor order: the analyticsProvider value first
    // and the useCaseProvider value last. Every call creates a new view model.
    return newInstance(analyticsProvider.get(), referralsUseCaseProvider.get(), subscriptionsAnalyticsProvider.get(), useCaseProvider.get());
  }

  public static SettingsMenuViewModel newInstance(ReferralsAnalytics analytics,
      ReferralsUseCase referralsUseCase, SubscriptionsMarketingPageAnalytics subscriptionsAnalytics,
      SubscriptionMarketingPageUseCase useCase) {
    return new SettingsMenuViewModel(analytics, referralsUseCase, subscriptionsAnalytics, useCase);
  }
}
