/*
 * Dagger factory for DiscussableComponentsViewModel, which is built from the V2 discussable use
 * case and poll analytics. Providers are stored by the constructor or by create. Every get()
 * resolves both providers and builds a new view model through newInstance.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.poll.analytics.PollAnalytics;
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCaseV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscussableComponentsViewModel_Factory implements Factory<DiscussableComponentsViewModel> {
  private Provider<DiscussableUseCaseV2> useCaseProvider;

  private Provider<PollAnalytics> analyticsProvider;

  /**
   * Holds the providers unresolved until a view model is requested.
   */
  public DiscussableComponentsViewModel_Factory(Provider<DiscussableUseCaseV2> useCaseProvider,
      Provider<PollAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DiscussableComponentsViewModel_Factory create(
      Provider<DiscussableUseCaseV2> useCaseProvider, Provider<PollAnalytics> analyticsProvider) {
    return new DiscussableComponentsViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  @Override
  public DiscussableComponentsViewModel get() {
    // Returns a fresh view model on each call; keeping one instance alive is up to whoever calls
    // get().
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Builds the view model straight from ready dependencies, bypassing the providers.
   */
  public static DiscussableComponentsViewModel newInstance(DiscussableUseCaseV2 useCase,
      PollAnalytics analytics) {
    return new DiscussableComponentsViewModel(useCase, analytics);
  }
}
