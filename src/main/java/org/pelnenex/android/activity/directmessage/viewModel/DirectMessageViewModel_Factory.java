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

  @Override
  public DirectMessageViewModel get() {
    return newInstance(useCaseProvider.get(), handleProvider.get());
  }

  /**
   * Argument order follows the constructor: use case first, then handle.
   */
  public static DirectMessageViewModel newInstance(DirectMessageUseCase useCase,
      SavedStateHandle handle) {
    return new DirectMessageViewModel(useCase, handle);
  }
}
