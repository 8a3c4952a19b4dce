/*
 * Builds EarningsCalendarDisplayMapperImpl objects from a SymbolUtilsV2 provider and a PriceUtil
 * provider. create() wraps the two providers in a factory. Each get() pulls one value from each,
 * in that order, and newInstance() passes them to the mapper's constructor, so every call returns
 * a new mapper.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarDisplayMapperImpl_Factory implements Factory<EarningsCalendarDisplayMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  public EarningsCalendarDisplayMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider) {
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
  }

  public static EarningsCalendarDisplayMapperImpl_Factory create(
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<PriceUtil> priceUtilProvider) {
    return new EarningsCalendarDisplayMapperImpl_Factory(symbolUtilsProvider, priceUtilProvider);
  }

  @Override
  public EarningsCalendarDisplayMapperImpl get() {
    return newInstance(symbolUtilsProvider.get(), priceUtilProvider.get());
  }

  /**
   * Usable without a factory when both helpers are already at hand. The arguments go to the
   * constructor unchanged.
   */
  public static EarningsCalendarDisplayMapperImpl newInstance(SymbolUtilsV2 symbolUtils,
      PriceUtil priceUtil) {
    return new EarningsCalendarDisplayMapperImpl(symbolUtils, priceUtil);
  }
}
