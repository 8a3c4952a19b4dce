/*
 * Dagger factory that builds a PromoteSubscriptionAnalyticsImpl from an AnalyticsManager supplied
 * by a provider. create and the public constructor both wrap the provider, and get() resolves it
 * and passes the manager to newInstance.
 */
package org.pelnenex.android.activity.ui.fragment.User.analytcs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoteSubscriptionAnalyticsImpl_Factory implements Factory<PromoteSubscriptionAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  public PromoteSubscriptionAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static PromoteSubscriptionAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> managerProvider) {
    return new PromoteSubscriptionAnalyticsImpl_Factory(managerProvider);
  }

  @Override
  public PromoteSubscriptionAnalyticsImpl get() {
    // Calls the provider on every get(), so whether managers are shared depends on that provider.
    return newInstance(managerProvider.get());
  }

  public static PromoteSubscriptionAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new PromoteSubscriptionAnalyticsImpl(manager);
  }
}
