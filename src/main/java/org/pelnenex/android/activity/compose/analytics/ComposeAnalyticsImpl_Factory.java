/*
 * Builds ComposeAnalyticsImpl objects for the dependency graph. The constructor and create only
 * store the AnalyticsManager provider, so no manager is requested until get runs. get then asks
 * the provider for one and hands it to newInstance, which calls the ComposeAnalyticsImpl
 * constructor.
 */
package org.pelnenex.android.activity.compose.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeAnalyticsImpl_Factory implements Factory<ComposeAnalyticsImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ComposeAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ComposeAnalyticsImpl get() {
    // A new ComposeAnalyticsImpl is made on every call; whether the AnalyticsManager inside is
    // shared depends only on how its provider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ComposeAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ComposeAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ComposeAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ComposeAnalyticsImpl(analyticsManager);
  }
}
