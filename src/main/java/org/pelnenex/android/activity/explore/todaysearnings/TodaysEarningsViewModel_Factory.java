/*
 * Builds a TodaysEarningsViewModel for the Dagger graph. Each get() resolves a
 * TodaysEarningsUseCase from its provider and passes it to the static creator, which constructs a
 * new view model.
 */
package org.pelnenex.android.activity.explore.todaysearnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodaysEarningsViewModel_Factory implements Factory<TodaysEarningsViewModel> {
   private final Provider<TodaysEarningsUseCase> useCaseProvider;

   public TodaysEarningsViewModel_Factory(Provider<TodaysEarningsUseCase> useCaseProvider) {
      this.useCaseProvider = useCaseProvider;
  }

  public static TodaysEarningsViewModel createTodaysEarningsViewModel(
      TodaysEarningsUseCase useCase) {
    return new TodaysEarningsViewModel(useCase);
   }

  @Override
   public TodaysEarningsViewModel get() {
    // A new view model is built on every call. Keeping a single view model per screen is left to
    // whoever calls get().
    return createTodaysEarningsViewModel(useCaseProvider.get());
  }
}
