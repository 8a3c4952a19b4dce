/*
 * Builds UserProfileViewModel instances for Dagger from two analytics dependencies. get() pulls
 * one PromoteSubscriptionAnalytics and one StreamMessageAnalytics from their providers and hands
 * them to newInstance, which passes them to the constructor in that order.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  /**
   * Read on every get() call; whether it returns a shared or a new object depends on how the
   * provider is bound.
   */
  private Provider<PromoteSubscriptionAnalytics> analyticsProvider;

  private Provider<StreamMessageAnalytics> streamAnalyticsProvider;

  public UserProfileViewModel_Factory(Provider<PromoteSubscriptionAnalytics> analyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.streamAnalyticsProvider = streamAnalyticsProvider;
  }

  @Override
  public UserProfileViewModel get() {
    return newInstance(analyticsProvider.get(), streamAnalyticsProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<PromoteSubscriptionAnalytics> analyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider) {
    return new UserProfileViewModel_Factory(analyticsProvider, streamAnalyticsProvider);
  }

  /**
   * Static, so callers that already hold both analytics objects can build the view model without a
   * factory. The argument order follows the constructor's parameters.
   */
  public static UserProfileViewModel newInstance(PromoteSubscriptionAnalytics analytics,
      StreamMessageAnalytics streamAnalytics) {
    return new UserProfileViewModel(analytics, streamAnalytics);
  }
}
