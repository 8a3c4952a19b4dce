/*
 * Builds RepresentativeViewModel instances for Dagger. create wraps a Provider of
 * RepresentativeAnalytics, and get fetches an analytics object from it and passes it to
 * newInstance, which calls the ViewModel constructor.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepresentativeViewModel_Factory implements Factory<RepresentativeViewModel> {
  private Provider<RepresentativeAnalytics> analyticsProvider;

  public RepresentativeViewModel_Factory(Provider<RepresentativeAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RepresentativeViewModel get() {
    // Every call produces a new ViewModel; reusing one instance is left to whatever code calls
    // get.
    return newInstance(analyticsProvider.get());
  }

  public static RepresentativeViewModel_Factory create(
      Provider<RepresentativeAnalytics> analyticsProvider) {
    return new RepresentativeViewModel_Factory(analyticsProvider);
  }

  public static RepresentativeViewModel newInstance(RepresentativeAnalytics analytics) {
    return new RepresentativeViewModel(analytics);
  }
}
