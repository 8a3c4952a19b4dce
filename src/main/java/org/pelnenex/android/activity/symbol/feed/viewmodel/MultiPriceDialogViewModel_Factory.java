/*
 * Builds MultiPriceDialogViewModel instances: the constructor or create stores a
 * MultiPriceDialogUseCase provider and a PriceSincePostAnalytics provider, and get resolves one
 * value from each and hands them to newInstance.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics;
import org.pelnenex.android.activity.symbol.feed.usecase.MultiPriceDialogUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPriceDialogViewModel_Factory implements Factory<MultiPriceDialogViewModel> {
  private Provider<MultiPriceDialogUseCase> useCaseProvider;

  private Provider<PriceSincePostAnalytics> analyticsProvider;

  /**
   * Public here, so the factory can be built through this constructor or through create; both
   * store the same two providers unchanged.
   */
  public MultiPriceDialogViewModel_Factory(Provider<MultiPriceDialogUseCase> useCaseProvider,
      Provider<PriceSincePostAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MultiPriceDialogViewModel_Factory create(
      Provider<MultiPriceDialogUseCase> useCaseProvider,
      Provider<PriceSincePostAnalytics> analyticsProvider) {
    return new MultiPriceDialogViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  public static MultiPriceDialogViewModel newInstance(MultiPriceDialogUseCase useCase,
      PriceSincePostAnalytics analytics) {
    return new MultiPriceDialogViewModel(useCase, analytics);
  }

  @Override
  public MultiPriceDialogViewModel get() {
    // The use case comes first and analytics second, matching newInstance; every call builds a
    // fresh view model from whatever the providers return at that moment.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }
}
