/*
 * Creates StreamMessageActionAnalyticsImpl objects for a Dagger component from two providers, an
 * AnalyticsManager and a SymbolUtilsV2, stored by the constructor or by create. Each get call
 * pulls one value from each provider and passes both to newInstance, which calls the constructor.
 * The result is not cached, so each get yields a separate instance.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.common.SymbolUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamMessageActionAnalyticsImpl_Factory implements Factory<StreamMessageActionAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  public StreamMessageActionAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
  }

  @Override
  public StreamMessageActionAnalyticsImpl get() {
    // The analytics manager is fetched before SymbolUtilsV2, matching the parameter order of
    // newInstance and of the target constructor.
    return newInstance(analyticsManagerProvider.get(), symbolUtilsV2Provider.get());
  }

  /**
   * Same effect as the constructor; the argument order must stay analytics manager first, then
   * SymbolUtilsV2.
   */
  public static StreamMessageActionAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    return new StreamMessageActionAnalyticsImpl_Factory(
        analyticsManagerProvider,
        symbolUtilsV2Provider);
  }

  /**
   * Builds the object straight from supplied dependencies, skipping the providers entirely.
   */
  public static StreamMessageActionAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      SymbolUtilsV2 symbolUtilsV2) {
    return new StreamMessageActionAnalyticsImpl(analyticsManager, symbolUtilsV2);
  }
}
