/*
 * Builds EarningsCarouselUseCaseImpl from two providers. The constructor stores both providers.
 * Each get call resolves them and passes the results to newInstance, which calls the use case
 * constructor.
 */
package org.pelnenex.android.activity.explore.earningscarousel.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCarouselUseCaseImpl_Factory implements Factory<EarningsCarouselUseCaseImpl> {
  private Provider<EarningsCallUseCase> ecucProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  public EarningsCarouselUseCaseImpl_Factory(Provider<EarningsCallUseCase> ecucProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    this.ecucProvider = ecucProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EarningsCarouselUseCaseImpl get() {
    // The call-use-case provider is resolved before the network handler. If either provider
    // throws, no use case is built.
    return newInstance(ecucProvider.get(), handlerProvider.get());
  }

  /**
   * Accepts ready dependencies, so the use case can be created without going through providers.
   */
  public static EarningsCarouselUseCaseImpl newInstance(EarningsCallUseCase ecuc,
      NetworkStateHandler handler) {
    return new EarningsCarouselUseCaseImpl(ecuc, handler);
  }
}
