/*
 * Produces TopDiscussionViewModel instances from a TopDiscussionUseCase provider and a
 * TopPostAnalytics provider. The static create and the public constructor only store the
 * providers, while get resolves both and forwards them to newInstance, which calls the view model
 * constructor.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.toppost.analytics.TopPostAnalytics;
import org.pelnenex.android.activity.explore.toppost.usecase.TopDiscussionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopDiscussionViewModel_Factory implements Factory<TopDiscussionViewModel> {
  private Provider<TopDiscussionUseCase> useCaseProvider;

  private Provider<TopPostAnalytics> analyticsProvider;

  public TopDiscussionViewModel_Factory(Provider<TopDiscussionUseCase> useCaseProvider,
      Provider<TopPostAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TopDiscussionViewModel_Factory create(
      Provider<TopDiscussionUseCase> useCaseProvider,
      Provider<TopPostAnalytics> analyticsProvider) {
    return new TopDiscussionViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  @Override
  public TopDiscussionViewModel get() {
    // The use case is fetched before the analytics object because arguments are evaluated left to
    // right, and each call of get asks both providers again.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static TopDiscussionViewModel newInstance(TopDiscussionUseCase useCase,
      TopPostAnalytics analytics) {
    // Takes interfaces, so the bindings for TopDiscussionUseCase and TopPostAnalytics decide the
    // concrete types used.
    return new TopDiscussionViewModel(useCase, analytics);
  }
}
