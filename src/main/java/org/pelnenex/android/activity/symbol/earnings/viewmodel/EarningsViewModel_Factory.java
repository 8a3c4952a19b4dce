/*
 * Produces EarningsViewModel instances for Dagger from a use-case provider and an analytics
 * provider. create wraps the two providers. get resolves both on every call and hands them to
 * newInstance, which calls the view model constructor with the use case first and analytics
 * second.
 */
package org.pelnenex.android.activity.symbol.earnings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.earnings.analytics.EarningsAnalytics;
import org.pelnenex.android.activity.symbol.earnings.usecase.EarningsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {
  private Provider<EarningsUseCase> useCaseProvider;

  private Provider<EarningsAnalytics> analyticsProvider;

  public EarningsViewModel_Factory(Provider<EarningsUseCase> useCaseProvider,
      Provider<EarningsAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static EarningsViewModel_Factory create(Provider<EarningsUseCase> useCaseProvider,
      Provider<EarningsAnalytics> analyticsProvider) {
    return new EarningsViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  @Override
  public EarningsViewModel get() {
    // Nothing is cached here: each call reads both providers again and builds a new view model.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static EarningsViewModel newInstance(EarningsUseCase useCase,
      EarningsAnalytics analytics) {
    return new EarningsViewModel(useCase, analytics);
  }
}
