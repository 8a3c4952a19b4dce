/*
 * Builds CreateAlertImpl-style analytics objects for Dagger: get pulls an AnalyticsManager from
 * the stored provider and hands it to newInstance, which calls the CreateAlertAnalyticsImpl
 * constructor.
 */
package org.pelnenex.android.activity.pricealert.createalert.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAlertAnalyticsImpl_Factory implements Factory<CreateAlertAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public CreateAlertAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static CreateAlertAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CreateAlertAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public CreateAlertAnalyticsImpl get() {
    // The provider is asked on every call and newInstance always uses new, so each get yields a
    // separate analytics object; whether the manager is shared depends on that provider.
    return newInstance(analyticsManagerProvider.get());
  }

  public static CreateAlertAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new CreateAlertAnalyticsImpl(analyticsManager);
  }
}
