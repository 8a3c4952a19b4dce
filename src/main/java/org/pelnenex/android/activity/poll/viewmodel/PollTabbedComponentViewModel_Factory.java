/*
 * Dagger factory for PollTabbedComponentViewModel, built from DiscussableUseCase (not the V2
 * interface) plus poll analytics. Providers are stored at construction. Each get() resolves both
 * providers and builds a new view model through newInstance.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.poll.analytics.PollAnalytics;
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollTabbedComponentViewModel_Factory implements Factory<PollTabbedComponentViewModel> {
  private Provider<DiscussableUseCase> useCaseProvider;

  private Provider<PollAnalytics> analyticsProvider;

  /**
   * Stores the providers only; nothing is built until get() runs.
   */
  public PollTabbedComponentViewModel_Factory(Provider<DiscussableUseCase> useCaseProvider,
      Provider<PollAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PollTabbedComponentViewModel get() {
    // Nothing is cached here, so two calls give two distinct view models.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static PollTabbedComponentViewModel_Factory create(
      Provider<DiscussableUseCase> useCaseProvider, Provider<PollAnalytics> analyticsProvider) {
    return new PollTabbedComponentViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, bypassing the providers.
   */
  public static PollTabbedComponentViewModel newInstance(DiscussableUseCase useCase,
      PollAnalytics analytics) {
    return new PollTabbedComponentViewModel(useCase, analytics);
  }
}
