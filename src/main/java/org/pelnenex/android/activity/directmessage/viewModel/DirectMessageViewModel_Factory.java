/*
 * Creates DirectMessageViewModel instances from a use case provider and a SavedStateHandle
 * provider. get() reads both providers and passes the values to newInstance(), which calls the
 * view model constructor. create() only wraps the two providers.
 */
package org.pelnenex.android.activity.directmessage.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.directmessage.usecase.DirectMessageUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectMessageViewModel_Factory implements Factory<DirectMessageViewModel> {
  private Provider<DirectMessageUseCase> useCaseProvider;

  private Provider<SavedStateHandle> handleProvider;

  public DirectMessageViewModel_Factory(Provider<DirectMessageUseCase> useCaseProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.handleProvider = handleProvider;
  }

  public static DirectMessageViewModel_Factory create(
      Provider<DirectMessageUseCase> useCaseProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new DirectMessageViewModel_Factory(useCaseProvider, handleProvider);
  }

  @Override
  public DirectMessageViewModel get() {
    // Nothing is cached here, so each call builds a new view model from the current values of both
    // providers.
    return newInstance(useCaseProvider.get(), handleProvider.get());
  }

  public static DirectMessageViewModel newInstance(DirectMessageUseCase useCase,
      SavedStateHandle handle) {
    return new DirectMessageViewModel(useCase, handle);
  }
}
