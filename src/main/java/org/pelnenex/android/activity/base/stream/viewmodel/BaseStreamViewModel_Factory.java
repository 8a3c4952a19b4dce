/*
 * Builds BaseStreamViewModel instances for Dagger from eight providers. One is a stream message
 * action use case and seven are analytics objects, covering message actions, user actions, quick
 * price prediction, subscriptions marketing, polls, price since post and custom badges. The
 * constructor only stores the providers, so nothing is resolved until get() is called. Each get()
 * resolves all eight and passes them to newInstance, which forwards them to the view model's
 * constructor.
 */
package org.pelnenex.android.activity.base.stream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.custombadges.CustomBadgeAnalytics;
import org.pelnenex.android.activity.poll.analytics.PollAnalytics;
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalytics;
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics;
import org.pelnenex.android.activity.symbol.feed.usecase.StreamMessageActionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseStreamViewModel_Factory implements Factory<BaseStreamViewModel> {
  private final Provider<StreamMessageActionUseCase> streamMessageActionUseCaseProvider;

  private final Provider<StreamMessageActionAnalytics> streamMessageActionAnalyticsProvider;

  private final Provider<UserActionAnalytics> userActionAnalyticsProvider;

  private final Provider<QuickPricePredictionPredictionAnalytics> quickPricePredictionAnalyticsProvider;

  private final Provider<SubscriptionsMarketingPageAnalytics> subscriptionsMarketingPageAnalyticsProvider;

  private final Provider<PollAnalytics> pollAnalyticsProvider;

  private final Provider<PriceSincePostAnalytics> priceSincePostAnalyticsProvider;

  private final Provider<CustomBadgeAnalytics> customBadgeAnalyticsProvider;

  /**
   * Only stores each provider. A provider that would fail is not noticed until get() is called.
   */
  public BaseStreamViewModel_Factory(
      Provider<StreamMessageActionUseCase> streamMessageActionUseCaseProvider,
      Provider<StreamMessageActionAnalytics> streamMessageActionAnalyticsProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider,
      Provider<QuickPricePredictionPredictionAnalytics> quickPricePredictionAnalyticsProvider,
      Provider<SubscriptionsMarketingPageAnalytics> subscriptionsMarketingPageAnalyticsProvider,
      Provider<PollAnalytics> pollAnalyticsProvider,
      Provider<PriceSincePostAnalytics> priceSincePostAnalyticsProvider,
      Provider<CustomBadgeAnalytics> customBadgeAnalyticsProvider) {
    this.streamMessageActionUseCaseProvider = streamMessageActionUseCaseProvider;
    this.streamMessageActionAnalyticsProvider = streamMessageActionAnalyticsProvider;
    this.userActionAnalyticsProvider = userActionAnalyticsProvider;
    this.quickPricePredictionAnalyticsProvider = quickPricePredictionAnalyticsProvider;
    this.subscriptionsMarketingPageAnalyticsProvider = subscriptionsMarketingPageAnalyticsProvider;
    this.pollAnalyticsProvider = pollAnalyticsProvider;
    this.priceSincePostAnalyticsProvider = priceSincePostAnalyticsProvider;
    this.customBadgeAnalyticsProvider = customBadgeAnalyticsProvider;
  }

  @Override
  public BaseStreamViewModel get() {
    // Resolves the providers left to right, matching newInstance's parameter order. If a binding
    // is unscoped, each call yields new dependency objects as well as a new view model. An
    // exception from any provider stops construction.
    return newInstance(streamMessageActionUseCaseProvider.get(), streamMessageActionAnalyticsProvider.get(), userActionAnalyticsProvider.get(), quickPricePredictionAnalyticsProvider.get(), subscriptionsMarketingPageAnalyticsProvider.get(), pollAnalyticsProvider.get(), priceSincePostAnalyticsProvider.get(), customBadgeAnalyticsProvider.get());
  }

  /**
   * Builds the view model without providers, for example in a test where the caller already holds
   * all eight dependencies. The arguments reach the constructor unchanged and in the same order.
   */
  public static BaseStreamViewModel newInstance(StreamMessageActionUseCase streamMessageActionUseCase,
      StreamMessageActionAnalytics streamMessageActionAnalytics,
      UserActionAnalytics userActionAnalytics,
      QuickPricePredictionPredictionAnalytics quickPricePredictionAnalytics,
      SubscriptionsMarketingPageAnalytics subscriptionsMarketingPageAnalytics,
      PollAnalytics pollAnalytics, PriceSincePostAnalytics priceSincePostAnalytics,
      CustomBadgeAnalytics customBadgeAnalytics) {
    return new BaseStreamViewModel(streamMessageActionUseCase, streamMessageActionAnalytics, userActionAnalytics, quickPricePredictionAnalytics, subscriptionsMarketingPageAnalytics, pollAnalytics, priceSincePostAnalytics, customBadgeAnalytics);
  }
}
