/*
 * Creates PricePredictionViewModel objects from a provider of the PricePredictionUseCase
 * interface; each get() fetches a use case and hands it to newInstance(), which calls the view
 * model constructor.
 */
package org.pelnenex.android.activity.priceprediction.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.priceprediction.usecase.PricePredictionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PricePredictionViewModel_Factory implements Factory<PricePredictionViewModel> {
  private Provider<PricePredictionUseCase> pricePredictionUseCaseProvider;

  public PricePredictionViewModel_Factory(
      Provider<PricePredictionUseCase> pricePredictionUseCaseProvider) {
    this.pricePredictionUseCaseProvider = pricePredictionUseCaseProvider;
  }

  @Override
  public PricePredictionViewModel get() {
    // The use case is requested on every call rather than once when the factory is built.
    return newInstance(pricePredictionUseCaseProvider.get());
  }

  public static PricePredictionViewModel newInstance(
      PricePredictionUseCase pricePredictionUseCase) {
    return new PricePredictionViewModel(pricePredictionUseCase);
  }
}
