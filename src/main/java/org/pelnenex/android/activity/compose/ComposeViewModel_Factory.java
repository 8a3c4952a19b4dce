/*
 * Dagger factory for ComposeViewModel that holds providers for the compose use case and compose
 * analytics. get resolves both providers and hands the results to the static newInstance, which
 * calls the view model constructor. newInstance can also be used directly when both dependencies
 * are already at hand.
 */
package org.pelnenex.android.activity.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.compose.analytics.ComposeAnalytics;
import org.pelnenex.android.activity.compose.usecase.ComposeUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeViewModel_Factory implements Factory<ComposeViewModel> {
  private Provider<ComposeUseCase> composeUseCaseProvider;

  private Provider<ComposeAnalytics> composeAnalyticsProvider;

  public ComposeViewModel_Factory(Provider<ComposeUseCase> composeUseCaseProvider,
      Provider<ComposeAnalytics> composeAnalyticsProvider) {
    this.composeUseCaseProvider = composeUseCaseProvider;
    this.composeAnalyticsProvider = composeAnalyticsProvider;
  }

  @Override
  public ComposeViewModel get() {
    // Each call constructs a distinct ComposeViewModel, and both providers are resolved again
    // every time.
    return newInstance(composeUseCaseProvider.get(), composeAnalyticsProvider.get());
  }

  public static ComposeViewModel newInstance(ComposeUseCase composeUseCase,
      ComposeAnalytics composeAnalytics) {
    return new ComposeViewModel(composeUseCase, composeAnalytics);
  }
}
