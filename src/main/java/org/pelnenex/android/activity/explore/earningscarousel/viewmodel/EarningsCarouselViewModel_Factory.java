/*
 * Supplies EarningsCarouselViewModel instances. get resolves the stored use-case provider on each
 * call and hands the result to newInstance, which calls the view model constructor.
 */
package org.pelnenex.android.activity.explore.earningscarousel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.earningscarousel.usecase.EarningsCarouselUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCarouselViewModel_Factory implements Factory<EarningsCarouselViewModel> {
  private Provider<EarningsCarouselUseCase> useCaseProvider;

  public EarningsCarouselViewModel_Factory(Provider<EarningsCarouselUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EarningsCarouselViewModel get() {
    // Each call builds a separate view model around whatever use case the provider returns.
    return newInstance(useCaseProvider.get());
  }

  public static EarningsCarouselViewModel newInstance(EarningsCarouselUseCase useCase) {
    return new EarningsCarouselViewModel(useCase);
  }
}
