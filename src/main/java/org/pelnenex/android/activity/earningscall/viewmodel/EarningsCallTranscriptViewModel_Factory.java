/*
 * Builds EarningsCallTranscriptViewModel for injection from two providers given to the
 * constructor: a transcript use case provider and a SavedStateHandle provider. Each get call
 * resolves both providers and passes the results to newInstance, use case first, and newInstance
 * calls the view model constructor.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.usecase.EarningsCallTranscriptUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCallTranscriptViewModel_Factory implements Factory<EarningsCallTranscriptViewModel> {
  private Provider<EarningsCallTranscriptUseCase> useCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public EarningsCallTranscriptViewModel_Factory(
      Provider<EarningsCallTranscriptUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EarningsCallTranscriptViewModel get() {
    // Each call resolves both dependencies again and returns a new view model; nothing is kept
    // between calls.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The argument order must match the view model constructor, since values are passed by position.
   */
  public static EarningsCallTranscriptViewModel newInstance(EarningsCallTranscriptUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new EarningsCallTranscriptViewModel(useCase, savedStateHandle);
  }
}
