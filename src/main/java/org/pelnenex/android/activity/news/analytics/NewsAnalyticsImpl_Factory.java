/*
 * Provides NewsAnalyticsImpl objects built around an AnalyticsManager. get() resolves the manager
 * from its provider and passes it to newInstance, which calls the constructor. create is the
 * static way to build the factory.
 */
package org.pelnenex.android.activity.news.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsAnalyticsImpl_Factory implements Factory<NewsAnalyticsImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NewsAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NewsAnalyticsImpl get() {
    // Each call constructs a new NewsAnalyticsImpl from whatever manager the provider returns at
    // that moment.
    return newInstance(analyticsManagerProvider.get());
  }

  public static NewsAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NewsAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static NewsAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new NewsAnalyticsImpl(analyticsManager);
  }
}
