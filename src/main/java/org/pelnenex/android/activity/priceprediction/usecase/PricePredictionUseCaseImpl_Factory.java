/*
 * Creates PricePredictionUseCaseImpl objects from six providers: network state handler, quote
 * repository, market timing repository, general utils, price prediction mapper and feature flag
 * manager. The factory is built with create() or the constructor, which only store the providers.
 * Each get() call reads one value from every provider, in that order, and passes them to
 * newInstance(), which calls the use case constructor.
 */
package org.pelnenex.android.activity.priceprediction.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.repository.MarketTimingRepository;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.priceprediction.mapper.PricePredictionMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PricePredictionUseCaseImpl_Factory implements Factory<PricePredictionUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<MarketTimingRepository> marketTimingRepositoryProvider;

  private Provider<GeneralUtilsV2> generalUtilsV2Provider;

  /**
   * Typed to the PricePredictionMapper interface rather than to an implementation, so whichever
   * binding the graph holds for that interface is injected.
   */
  private Provider<PricePredictionMapper> pricePredictionMapperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider;

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public PricePredictionUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<MarketTimingRepository> marketTimingRepositoryProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<PricePredictionMapper> pricePredictionMapperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.marketTimingRepositoryProvider = marketTimingRepositoryProvider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.pricePredictionMapperProvider = pricePredictionMapperProvider;
    this.featureFlagManagerV2Provider = featureFlagManagerV2Provider;
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static PricePredictionUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<MarketTimingRepository> marketTimingRepositoryProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<PricePredictionMapper> pricePredictionMapperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider) {
    return new PricePredictionUseCaseImpl_Factory(networkStateHandlerProvider, quoteRepositoryProvider, marketTimingRepositoryProvider, generalUtilsV2Provider, pricePredictionMapperProvider, featureFlagManagerV2Provider);
  }

  @Override
  public PricePredictionUseCaseImpl get() {
    // All six providers are read on each call, so every use case receives freshly requested
    // dependencies; whether those are new objects depends on how each one is bound.
    return newInstance(networkStateHandlerProvider.get(), quoteRepositoryProvider.get(), marketTimingRepositoryProvider.get(), generalUtilsV2Provider.get(), pricePredictionMapperProvider.get(), featureFlagManagerV2Provider.get());
  }

  /**
   * Builds the use case directly from ready objects; the parameter order mirrors the provider
   * fields and the use case constructor.
   */
  public static PricePredictionUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      QuoteRepository quoteRepository, MarketTimingRepository marketTimingRepository,
      GeneralUtilsV2 generalUtilsV2, PricePredictionMapper pricePredictionMapper,
      FeatureFlagManagerV2 featureFlagManagerV2) {
    return new PricePredictionUseCaseImpl(networkStateHandler, quoteRepository, marketTimingRepository, generalUtilsV2, pricePredictionMapper, featureFlagManagerV2);
  }
}
