/*
 * Creates OptimisticPostingViewModel for Dagger by pulling an OptimisticPostingUseCase from the
 * final provider field and handing it to newInstance, which calls the view model constructor; the
 * factory is built only through its public constructor.
 */
package org.pelnenex.android.activity.optimisticMessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimisticPostingViewModel_Factory implements Factory<OptimisticPostingViewModel> {
  private final Provider<OptimisticPostingUseCase> useCaseProvider;

  public OptimisticPostingViewModel_Factory(Provider<OptimisticPostingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OptimisticPostingViewModel get() {
    // Each get() yields a new view model instance.
    return newInstance(useCaseProvider.get());
  }

  public static OptimisticPostingViewModel newInstance(OptimisticPostingUseCase useCase) {
    return new OptimisticPostingViewModel(useCase);
  }
}
