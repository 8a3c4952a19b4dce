/*
 * Creates TrendingPostAnalyticsImpl objects for a Dagger component. The constructor or create
 * stores one AnalyticsManager provider. Each get call reads that provider and forwards the value
 * to newInstance, which runs the constructor, so no instance is kept between calls.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingPostAnalyticsImpl_Factory implements Factory<TrendingPostAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public TrendingPostAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TrendingPostAnalyticsImpl get() {
    // The provider is asked on every call, so the AnalyticsManager's lifetime is set by that
    // provider.
    return newInstance(analyticsManagerProvider.get());
  }

  public static TrendingPostAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TrendingPostAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * Builds the object from an AnalyticsManager that the caller already holds.
   */
  public static TrendingPostAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new TrendingPostAnalyticsImpl(analyticsManager);
  }
}
