/*
 * Builds ManageAlertAnalyticsImpl objects for dependency injection. The constructor or create
 * stores a provider of AnalyticsManager. Each get asks that provider for a manager and passes it
 * to newInstance, which calls the analytics constructor. Callers that already hold an
 * AnalyticsManager can call newInstance directly.
 */
package org.pelnenex.android.activity.pricealert.managealert.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageAlertAnalyticsImpl_Factory implements Factory<ManageAlertAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public ManageAlertAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ManageAlertAnalyticsImpl get() {
    // The provider is asked again on every call, so the scope of the AnalyticsManager binding
    // decides whether managers are shared.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ManageAlertAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ManageAlertAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ManageAlertAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ManageAlertAnalyticsImpl(analyticsManager);
  }
}
