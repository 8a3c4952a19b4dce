/*
 * Creates CryptotwitsViewModel objects from a use case and an analytics object, each taken from
 * its own provider inside get() and passed on through newInstance.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.cryptotwits.analytics.CryptotwitsAnalytics;
import org.pelnenex.android.activity.cryptotwits.usecase.CryptotwitsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptotwitsViewModel_Factory implements Factory<CryptotwitsViewModel> {
  private Provider<CryptotwitsUseCase> useCaseProvider;

  private Provider<CryptotwitsAnalytics> analyticsProvider;

  @Override
  public CryptotwitsViewModel get() {
    // Providers are read in constructor order, use case first and analytics second, and every call
    // yields a new view model.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static CryptotwitsViewModel newInstance(CryptotwitsUseCase useCase,
      CryptotwitsAnalytics analytics) {
    return new CryptotwitsViewModel(useCase, analytics);
  }
}
