/*
 * Dagger factory that builds an EdgeAvatarViewModel from a feature flag use case and an
 * EdgeModalAnalytics, each taken from its own provider.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalAnalytics;
import org.pelnenex.android.activity.ui.customviews.avatar.usecase.EdgeAvatarFeatureFlagUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdgeAvatarViewModel_Factory implements Factory<EdgeAvatarViewModel> {
  private final Provider<EdgeAvatarFeatureFlagUseCase> useCaseProvider;

  private final Provider<EdgeModalAnalytics> analyticsProvider;

  public EdgeAvatarViewModel_Factory(Provider<EdgeAvatarFeatureFlagUseCase> useCaseProvider,
      Provider<EdgeModalAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EdgeAvatarViewModel get() {
    // Both providers are queried on every call, the use case before the analytics, and a new view
    // model is built each time.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Static so a view model can be built from dependencies already in hand, without providers.
   */
  public static EdgeAvatarViewModel newInstance(EdgeAvatarFeatureFlagUseCase useCase,
      EdgeModalAnalytics analytics) {
    return new EdgeAvatarViewModel(useCase, analytics);
  }
}
