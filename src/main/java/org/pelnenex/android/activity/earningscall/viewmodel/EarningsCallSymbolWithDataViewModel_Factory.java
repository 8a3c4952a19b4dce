/*
 * Builds EarningsCallSymbolWithDataViewModel for injection from a provider of the symbol data use
 * case. The container sets the provider once, through create or the constructor. Each get call
 * then resolves a use case and hands it to newInstance, which calls the view model constructor.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.usecase.EarningsCallSymbolWithDataUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCallSymbolWithDataViewModel_Factory implements Factory<EarningsCallSymbolWithDataViewModel> {
  private final Provider<EarningsCallSymbolWithDataUseCase> useCaseProvider;

  public EarningsCallSymbolWithDataViewModel_Factory(
      Provider<EarningsCallSymbolWithDataUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static EarningsCallSymbolWithDataViewModel_Factory create(
      Provider<EarningsCallSymbolWithDataUseCase> useCaseProvider) {
    return new EarningsCallSymbolWithDataViewModel_Factory(useCaseProvider);
  }

  @Override
  public EarningsCallSymbolWithDataViewModel get() {
    // Nothing is cached here, so repeated get calls produce separate view models, each with
    // whatever use case the provider returns at that moment.
    return newInstance(useCaseProvider.get());
  }

  public static EarningsCallSymbolWithDataViewModel newInstance(
      EarningsCallSymbolWithDataUseCase useCase) {
    return new EarningsCallSymbolWithDataViewModel(useCase);
  }
}
