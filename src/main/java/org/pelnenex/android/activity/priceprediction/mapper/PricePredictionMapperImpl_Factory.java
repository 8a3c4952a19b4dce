/*
 * Creates PricePredictionMapperImpl objects from four providers: general utils, symbol utils, a
 * price util and date utils. The constructor stores the providers. Each get() reads one value from
 * each provider and hands them to newInstance(), which calls the mapper constructor with the
 * arguments in the same order.
 */
package org.pelnenex.android.activity.priceprediction.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PricePredictionMapperImpl_Factory implements Factory<PricePredictionMapperImpl> {
  private Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<DateUtilsV2> dateUtilsV2Provider;

  public PricePredictionMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider, Provider<PriceUtil> priceUtilProvider,
      Provider<DateUtilsV2> dateUtilsV2Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
    this.priceUtilProvider = priceUtilProvider;
    this.dateUtilsV2Provider = dateUtilsV2Provider;
  }

  @Override
  public PricePredictionMapperImpl get() {
    // Each provider is read on every call, so dependencies are resolved only when a mapper is
    // requested, not when the factory is built.
    return newInstance(generalUtilsV2Provider.get(), symbolUtilsV2Provider.get(), priceUtilProvider.get(), dateUtilsV2Provider.get());
  }

  /**
   * Lets callers build a mapper from ready objects without going through providers.
   */
  public static PricePredictionMapperImpl newInstance(GeneralUtilsV2 generalUtilsV2,
      SymbolUtilsV2 symbolUtilsV2, PriceUtil priceUtil, DateUtilsV2 dateUtilsV2) {
    return new PricePredictionMapperImpl(generalUtilsV2, symbolUtilsV2, priceUtil, dateUtilsV2);
  }
}
