/*
 * Builds a PromoteStreamViewModel for Hilt. get asks each of its three providers for one value: a
 * use case, an analytics object and a dispatcher provider. It passes them, in that order, to
 * newInstance, which calls the view model constructor directly.
 */
package org.pelnenex.android.activity.promotestream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.promotestream.analytics.PromoteStreamAnalytics;
import org.pelnenex.android.activity.promotestream.usecase.PromoteStreamUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoteStreamViewModel_Factory implements Factory<PromoteStreamViewModel> {
  private Provider<PromoteStreamUseCase> useCaseProvider;

  private Provider<PromoteStreamAnalytics> analyticsProvider;

  private Provider<CoroutineDispatcherProvider> dispatcherProvider;

  @Override
  public PromoteStreamViewModel get() {
    // Every call queries all three providers afresh and builds a new view model, so whether the
    // dependencies are shared between view models depends on each provider's own scoping.
    return newInstance(useCaseProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * The static form lets generated code build the view model from values it already holds, without
   * going through the providers.
   */
  public static PromoteStreamViewModel newInstance(PromoteStreamUseCase useCase,
      PromoteStreamAnalytics analytics, CoroutineDispatcherProvider dispatcherProvider) {
    return new PromoteStreamViewModel(useCase, analytics, dispatcherProvider);
  }
}
