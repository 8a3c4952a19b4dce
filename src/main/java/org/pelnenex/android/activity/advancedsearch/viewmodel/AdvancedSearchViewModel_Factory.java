/*
 * Dagger factory for AdvancedSearchViewModel. get takes the use case, analytics, dispatcher
 * provider and SavedStateHandle from their providers and passes them to newInstance, which calls
 * the constructor. Each get yields a new view model, built with whatever SavedStateHandle the
 * provider supplies at that moment.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchAnalytics;
import org.pelnenex.android.activity.advancedsearch.usecase.AdvancedSearchUseCase;
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchViewModel_Factory implements Factory<AdvancedSearchViewModel> {
  private Provider<AdvancedSearchUseCase> useCaseProvider;

  private Provider<AdvancedSearchAnalytics> analyticsProvider;

  private Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public AdvancedSearchViewModel get() {
    return newInstance(useCaseProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get(), savedStateHandleProvider.get());
  }

  public static AdvancedSearchViewModel newInstance(AdvancedSearchUseCase useCase,
      AdvancedSearchAnalytics analytics, CoroutineDispatcherProvider dispatcherProvider,
      SavedStateHandle savedStateHandle) {
    // The four arguments go straight into the constructor in this order, without providers.
    return new AdvancedSearchViewModel(useCase, analytics, dispatcherProvider, savedStateHandle);
  }
}
