/*
 * Creates SentimentAnalyticsImpl instances from an AnalyticsManager provider. get() resolves the
 * provider and hands the result to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentAnalyticsImpl_Factory implements Factory<SentimentAnalyticsImpl> {
  /**
   * Read on every get(), so each new SentimentAnalyticsImpl receives whatever AnalyticsManager the
   * binding supplies at that moment.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public SentimentAnalyticsImpl get() {
    // Without a scope in ScopeMetadata, every call builds a new SentimentAnalyticsImpl.
    return newInstance(analyticsManagerProvider.get());
  }

  public static SentimentAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new SentimentAnalyticsImpl(analyticsManager);
  }
}
