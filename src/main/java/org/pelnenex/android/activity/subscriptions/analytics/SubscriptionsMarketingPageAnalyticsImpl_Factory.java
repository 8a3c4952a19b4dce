/*
 * Dagger factory that builds SubscriptionsMarketingPageAnalyticsImpl, taking its AnalyticsManager
 * from a provider at creation time.
 */
package org.pelnenex.android.activity.subscriptions.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsMarketingPageAnalyticsImpl_Factory implements Factory<SubscriptionsMarketingPageAnalyticsImpl> {
  private final Provider<AnalyticsManager> managerProvider;

  public SubscriptionsMarketingPageAnalyticsImpl_Factory(
      Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SubscriptionsMarketingPageAnalyticsImpl get() {
    // Calls the provider each time, so every get() returns a new instance around whatever manager
    // the provider yields.
    return newInstance(managerProvider.get());
  }

  public static SubscriptionsMarketingPageAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new SubscriptionsMarketingPageAnalyticsImpl(manager);
  }
}
