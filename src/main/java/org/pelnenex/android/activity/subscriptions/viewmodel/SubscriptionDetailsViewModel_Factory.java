/*
 * Builds SubscriptionDetailsViewModel for dependency injection from a marketing-page analytics
 * object and a SavedStateHandle. The factory stores one provider per dependency; get() pulls a
 * value from each and passes them to newInstance, which calls the constructor with the analytics
 * first and the handle second.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDetailsViewModel_Factory implements Factory<SubscriptionDetailsViewModel> {
  private Provider<SubscriptionsMarketingPageAnalytics> analyticsProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public SubscriptionDetailsViewModel_Factory(
      Provider<SubscriptionsMarketingPageAnalytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Static equivalent of the constructor; it wraps the same two providers without reading either
   * of them.
   */
  public static SubscriptionDetailsViewModel_Factory create(
      Provider<SubscriptionsMarketingPageAnalytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubscriptionDetailsViewModel_Factory(analyticsProvider, savedStateHandleProvider);
  }

  @Override
  public SubscriptionDetailsViewModel get() {
    // Both providers are read on every call and a new view model is built each time, so the
    // factory never keeps a view-model instance.
    return newInstance(analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Argument order must match the constructor: analytics first, then the saved-state handle.
   */
  public static SubscriptionDetailsViewModel newInstance(
      SubscriptionsMarketingPageAnalytics analytics, SavedStateHandle savedStateHandle) {
    return new SubscriptionDetailsViewModel(analytics, savedStateHandle);
  }
}
