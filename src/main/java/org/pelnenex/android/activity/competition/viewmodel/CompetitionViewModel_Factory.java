/*
 * Assembles CompetitionViewModel from five providers: the competition use case, the feature flag
 * use case, a coroutine dispatcher provider, the analytics implementation and a SavedStateHandle.
 * The providers are stored at construction or through create. Each get call resolves all five and
 * passes them, by position, to newInstance, which invokes the ViewModel constructor.
 * CompetitionViewModel_HiltModules binds the resulting ViewModel into Hilt's ViewModel map under
 * its class key.
 */
package org.pelnenex.android.activity.competition.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsImpl;
import org.pelnenex.android.activity.competition.usecase.CompetitionFeatureFlagUseCase;
import org.pelnenex.android.activity.competition.usecase.CompetitionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionViewModel_Factory implements Factory<CompetitionViewModel> {
  private Provider<CompetitionUseCase> useCaseProvider;

  private Provider<CompetitionFeatureFlagUseCase> featureFlagUseCaseProvider;

  private Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private Provider<CompetitionAnalyticsImpl> analyticsProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public CompetitionViewModel_Factory(Provider<CompetitionUseCase> useCaseProvider,
      Provider<CompetitionFeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<CompetitionAnalyticsImpl> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static CompetitionViewModel_Factory create(Provider<CompetitionUseCase> useCaseProvider,
      Provider<CompetitionFeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<CompetitionAnalyticsImpl> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CompetitionViewModel_Factory(useCaseProvider, featureFlagUseCaseProvider, dispatcherProvider, analyticsProvider, savedStateHandleProvider);
  }

  @Override
  public CompetitionViewModel get() {
    // All five values are fetched on every call, so each call builds a separate ViewModel from
    // whatever the providers return at that moment.
    return newInstance(useCaseProvider.get(), featureFlagUseCaseProvider.get(), dispatcherProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The parameter order must match both the get call above and the CompetitionViewModel
   * constructor. The dispatcher parameter receives a CoroutineDispatcherProvider object, not a
   * dispatcher itself.
   */
  public static CompetitionViewModel newInstance(CompetitionUseCase useCase,
      CompetitionFeatureFlagUseCase featureFlagUseCase, CoroutineDispatcherProvider dispatcher,
      CompetitionAnalyticsImpl analytics, SavedStateHandle savedStateHandle) {
    return new CompetitionViewModel(useCase, featureFlagUseCase, dispatcher, analytics, savedStateHandle);
  }
}
