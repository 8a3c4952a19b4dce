/*
 * Dagger factory for LinkShortViewModel. create wraps a LinkShortUseCase provider and a
 * LinkShortAnalytics provider, and get() resolves both and runs the view model constructor through
 * newInstance.
 */
package org.pelnenex.android.activity.linkshort.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.linkshort.analytics.LinkShortAnalytics;
import org.pelnenex.android.activity.linkshort.usecase.LinkShortUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkShortViewModel_Factory implements Factory<LinkShortViewModel> {
  private Provider<LinkShortUseCase> useCaseProvider;

  private Provider<LinkShortAnalytics> analyticsProvider;

  public LinkShortViewModel_Factory(Provider<LinkShortUseCase> useCaseProvider,
      Provider<LinkShortAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LinkShortViewModel_Factory create(Provider<LinkShortUseCase> useCaseProvider,
      Provider<LinkShortAnalytics> analyticsProvider) {
    return new LinkShortViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  @Override
  public LinkShortViewModel get() {
    // newInstance always calls the constructor, so each get() yields a new view model; any reuse
    // comes from whoever holds the result.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the dependencies can
   * build the view model without this factory.
   */
  public static LinkShortViewModel newInstance(LinkShortUseCase useCase,
      LinkShortAnalytics analytics) {
    return new LinkShortViewModel(useCase, analytics);
  }
}
