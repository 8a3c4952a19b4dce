/*
 * Builds EarningsCallCountdownViewModel instances for dependency injection. The container creates
 * this factory with a provider of the countdown timer use case, either through create or through
 * the constructor. Each get call then asks that provider for a use case and passes it to
 * newInstance, which calls the view model constructor.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.usecase.EarningsCountdownTimerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCallCountdownViewModel_Factory implements Factory<EarningsCallCountdownViewModel> {
  /**
   * Set once by the constructor and read on every get.
   */
  private Provider<EarningsCountdownTimerUseCase> countdownTimerUseCaseProvider;

  public EarningsCallCountdownViewModel_Factory(
      Provider<EarningsCountdownTimerUseCase> countdownTimerUseCaseProvider) {
    this.countdownTimerUseCaseProvider = countdownTimerUseCaseProvider;
  }

  public static EarningsCallCountdownViewModel_Factory create(
      Provider<EarningsCountdownTimerUseCase> countdownTimerUseCaseProvider) {
    return new EarningsCallCountdownViewModel_Factory(countdownTimerUseCaseProvider);
  }

  @Override
  public EarningsCallCountdownViewModel get() {
    // The use case is resolved on each call and no view model is cached, so every get returns a
    // new instance.
    return newInstance(countdownTimerUseCaseProvider.get());
  }

  public static EarningsCallCountdownViewModel newInstance(
      EarningsCountdownTimerUseCase countdownTimerUseCase) {
    return new EarningsCallCountdownViewModel(countdownTimerUseCase);
  }
}
