/*
 * Supplies UserProfileViewModelV2 from the profile use case and four analytics objects: user
 * action, stream message, promote subscription and custom badge. The constructor is private, so
 * the factory can only be obtained through create. get resolves the five providers in order and
 * passes them to newInstance, which builds a new view model each time, and the
 * UserProfileViewModelV2_HiltModules binding places that type in Hilt's view model map.
 */
package org.pelnenex.android.activity.user.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.custombadges.CustomBadgeAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics;
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalytics;
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileViewModelV2_Factory implements Factory<UserProfileViewModelV2> {
  private Provider<UserProfileUseCase> useCaseProvider;

  private Provider<UserActionAnalytics> userActionAnalyticsProvider;

  private Provider<StreamMessageAnalytics> streamAnalyticsProvider;

  private Provider<PromoteSubscriptionAnalytics> promoteAnalyticsProvider;

  private Provider<CustomBadgeAnalytics> badgeAnalyticsProvider;

  /**
   * Private, so no other code can call new on this factory; create passes its arguments straight
   * through to it.
   */
  private UserProfileViewModelV2_Factory(Provider<UserProfileUseCase> useCaseProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider,
      Provider<PromoteSubscriptionAnalytics> promoteAnalyticsProvider,
      Provider<CustomBadgeAnalytics> badgeAnalyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.userActionAnalyticsProvider = userActionAnalyticsProvider;
    this.streamAnalyticsProvider = streamAnalyticsProvider;
    this.promoteAnalyticsProvider = promoteAnalyticsProvider;
    this.badgeAnalyticsProvider = badgeAnalyticsProvider;
  }

  public static UserProfileViewModelV2_Factory create(Provider<UserProfileUseCase> useCaseProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider,
      Provider<PromoteSubscriptionAnalytics> promoteAnalyticsProvider,
      Provider<CustomBadgeAnalytics> badgeAnalyticsProvider) {
    return new UserProfileViewModelV2_Factory(useCaseProvider, userActionAnalyticsProvider, streamAnalyticsProvider, promoteAnalyticsProvider, badgeAnalyticsProvider);
  }

  @Override
  public UserProfileViewModelV2 get() {
    // Five provider calls per view model; an unscoped analytics provider gives each view model its
    // own analytics instance.
    return newInstance(useCaseProvider.get(), userActionAnalyticsProvider.get(), streamAnalyticsProvider.get(), promoteAnalyticsProvider.get(), badgeAnalyticsProvider.get());
  }

  /**
   * Static and free of providers, so a caller holding the use case and the four analytics objects
   * can build the view model directly; argument order must follow UserProfileViewModelV2's
   * constructor.
   */
  public static UserProfileViewModelV2 newInstance(UserProfileUseCase useCase,
      UserActionAnalytics userActionAnalytics, StreamMessageAnalytics streamAnalytics,
      PromoteSubscriptionAnalytics promoteAnalytics, CustomBadgeAnalytics badgeAnalytics) {
    return new UserProfileViewModelV2(useCase, userActionAnalytics, streamAnalytics, promoteAnalytics, badgeAnalytics);
  }
}
