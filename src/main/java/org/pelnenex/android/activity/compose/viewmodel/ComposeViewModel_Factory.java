/*
 * Creates ComposeViewModel instances from a ComposeUseCase provider and a ComposeAnalytics
 * provider. The providers are stored at construction. get requests one value from each, use case
 * first, and newInstance passes them to the ComposeViewModel constructor, so every call yields a
 * new view model.
 */
package org.pelnenex.android.activity.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
    // Both providers are queried on every call, so each view model receives whatever instances its
    // providers hand out at that moment.
    return newInstance(composeUseCaseProvider.get(), composeAnalyticsProvider.get());
  }

  public static ComposeViewModel_Factory create(Provider<ComposeUseCase> composeUseCaseProvider,
      Provider<ComposeAnalytics> composeAnalyticsProvider) {
    return new ComposeViewModel_Factory(composeUseCaseProvider, composeAnalyticsProvider);
  }

  public static ComposeViewModel newInstance(ComposeUseCase composeUseCase,
      ComposeAnalytics composeAnalytics) {
    return new ComposeViewModel(composeUseCase, composeAnalytics);
  }
}
