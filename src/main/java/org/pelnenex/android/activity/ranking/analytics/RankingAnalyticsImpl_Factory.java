/*
 * Builds RankingAnalyticsImpl instances for injection. create wraps an AnalyticsManager provider
 * in a factory. Each get fetches a manager from that provider and hands it to newInstance, which
 * calls the constructor.
 */
package org.pelnenex.android.activity.ranking.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingAnalyticsImpl_Factory implements Factory<RankingAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  public RankingAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static RankingAnalyticsImpl_Factory create(Provider<AnalyticsManager> managerProvider) {
    return new RankingAnalyticsImpl_Factory(managerProvider);
  }

  @Override
  public RankingAnalyticsImpl get() {
    // A new RankingAnalyticsImpl is created on every call, even when the provider returns the same
    // manager each time.
    return newInstance(managerProvider.get());
  }

  /**
   * The static form builds the object from a manager the caller already holds.
   */
  public static RankingAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new RankingAnalyticsImpl(manager);
  }
}
