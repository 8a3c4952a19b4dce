/*
 * Builds SubscriptionsViewModel for dependency injection from four collaborators: marketing-page
 * analytics, RevenueCat purchase analytics, the subscriptions use case and the user-verification
 * use case. get() resolves one value from each provider field and hands them to newInstance, which
 * forwards them to the constructor in the same order.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase;
import org.pelnenex.android.activity.subscriptions.analytics.RevenueCatPurchaseAnalytics;
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics;
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private Provider<SubscriptionsMarketingPageAnalytics> analyticsProvider;

  private Provider<RevenueCatPurchaseAnalytics> revenueCatAnalyticsProvider;

  private Provider<SubscriptionsUseCase> useCaseProvider;

  private Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  @Override
  public SubscriptionsViewModel get() {
    // The providers are resolved in the order marketing analytics, purchase analytics,
    // subscriptions use case, verify-user use case, and a new view model is built on each call.
    return newInstance(analyticsProvider.get(), revenueCatAnalyticsProvider.get(), useCaseProvider.get(), verifyUserUseCaseProvider.get());
  }

  /**
   * Static path that builds the view model from already resolved values, bypassing the providers.
   */
  public static SubscriptionsViewModel newInstance(SubscriptionsMarketingPageAnalytics analytics,
      RevenueCatPurchaseAnalytics revenueCatAnalytics, SubscriptionsUseCase useCase,
      VerifyUserUseCase verifyUserUseCase) {
    return new SubscriptionsViewModel(analytics, revenueCatAnalytics, useCase, verifyUserUseCase);
  }
}
