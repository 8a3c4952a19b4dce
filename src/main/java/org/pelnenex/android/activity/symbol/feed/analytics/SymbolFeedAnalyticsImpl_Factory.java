/*
 * Creates SymbolFeedAnalyticsImpl objects for a Dagger component from one AnalyticsManager
 * provider, stored by the constructor or by create. Each get call takes a value from the provider
 * and passes it to newInstance, so every get produces a new object.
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
public final class SymbolFeedAnalyticsImpl_Factory implements Factory<SymbolFeedAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public SymbolFeedAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SymbolFeedAnalyticsImpl get() {
    // The provider is read on every call, so this factory itself does no sharing.
    return newInstance(analyticsManagerProvider.get());
  }

  public static SymbolFeedAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SymbolFeedAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * Builds the object directly from an existing AnalyticsManager, bypassing the provider.
   */
  public static SymbolFeedAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new SymbolFeedAnalyticsImpl(analyticsManager);
  }
}
