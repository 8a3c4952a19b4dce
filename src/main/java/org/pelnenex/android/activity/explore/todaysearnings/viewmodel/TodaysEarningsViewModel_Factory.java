/*
 * Builds TodaysEarningsViewModel from a TodaysEarningsUseCase provider and an STSocketV3 provider.
 * create stores them. get asks each for a value at call time, use case first, and newInstance
 * passes both to the constructor.
 */
package org.pelnenex.android.activity.explore.todaysearnings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.todaysearnings.usecase.TodaysEarningsUseCase;
import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TodaysEarningsViewModel_Factory implements Factory<TodaysEarningsViewModel> {
  private Provider<TodaysEarningsUseCase> useCaseProvider;

  private Provider<STSocketV3> socketProvider;

  public TodaysEarningsViewModel_Factory(Provider<TodaysEarningsUseCase> useCaseProvider,
      Provider<STSocketV3> socketProvider) {
    this.useCaseProvider = useCaseProvider;
    this.socketProvider = socketProvider;
  }

  public static TodaysEarningsViewModel_Factory create(
      Provider<TodaysEarningsUseCase> useCaseProvider, Provider<STSocketV3> socketProvider) {
    return new TodaysEarningsViewModel_Factory(useCaseProvider, socketProvider);
  }

  /**
   * Every call asks both providers again; whether view models share one socket is decided by the
   * socket provider's scope, not here.
   */
  @Override
  public TodaysEarningsViewModel get() {
    return newInstance(useCaseProvider.get(), socketProvider.get());
  }

  /**
   * Can be called with ready objects when no providers are at hand.
   */
  public static TodaysEarningsViewModel newInstance(TodaysEarningsUseCase useCase,
      STSocketV3 socket) {
    return new TodaysEarningsViewModel(useCase, socket);
  }
}
