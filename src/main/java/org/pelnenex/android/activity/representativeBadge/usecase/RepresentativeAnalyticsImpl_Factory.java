/*
 * Builds RepresentativeAnalyticsImpl objects for Dagger from an AnalyticsManager. The constructor
 * is private, so a factory is obtained only through create. get then takes a manager from the
 * stored provider and passes it to newInstance.
 */
package org.pelnenex.android.activity.representativeBadge.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepresentativeAnalyticsImpl_Factory implements Factory<RepresentativeAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so create is the only way to build this factory outside the class.
   */
  private RepresentativeAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static RepresentativeAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RepresentativeAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public RepresentativeAnalyticsImpl get() {
    // Each call asks the provider for an AnalyticsManager and returns a new
    // RepresentativeAnalyticsImpl.
    return newInstance(analyticsManagerProvider.get());
  }

  public static RepresentativeAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new RepresentativeAnalyticsImpl(analyticsManager);
  }
}
