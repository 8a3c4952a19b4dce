/*
 * Supplies CompetitionAnalyticsImpl objects wired to an AnalyticsManager: create or the
 * constructor stores the manager provider, and each get resolves it and hands it to newInstance
 * for construction.
 */
package org.pelnenex.android.activity.competition.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionAnalyticsImpl_Factory implements Factory<CompetitionAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  /**
   * The provider is kept rather than resolved so the manager is fetched lazily, once per get call.
   */
  public CompetitionAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CompetitionAnalyticsImpl get() {
    return newInstance(managerProvider.get());
  }

  public static CompetitionAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> managerProvider) {
    return new CompetitionAnalyticsImpl_Factory(managerProvider);
  }

  /**
   * Static so callers that already hold a manager can build the object without a factory instance.
   */
  public static CompetitionAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new CompetitionAnalyticsImpl(manager);
  }
}
