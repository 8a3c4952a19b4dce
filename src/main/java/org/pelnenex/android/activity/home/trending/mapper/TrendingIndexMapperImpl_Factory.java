/*
 * Builds TrendingIndexMapperImpl from a symbol utility, a price utility and a sparkline mapper.
 * get() resolves the three provider fields and passes them by position to newInstance. newInstance
 * forwards them to the mapper constructor in the same order: symbols, prices, sparklines.
 */
package org.pelnenex.android.activity.home.trending.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TrendingIndexMapperImpl_Factory implements Factory<TrendingIndexMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<SparklineMapper> sparklineMapperProvider;

  @Override
  public TrendingIndexMapperImpl get() {
    // Each get() returns a new mapper. The providers decide whether its collaborators are shared.
    return newInstance(symbolUtilsProvider.get(), priceUtilProvider.get(), sparklineMapperProvider.get());
  }

  public static TrendingIndexMapperImpl newInstance(SymbolUtilsV2 symbolUtils, PriceUtil priceUtil,
      SparklineMapper sparklineMapper) {
    return new TrendingIndexMapperImpl(symbolUtils, priceUtil, sparklineMapper);
  }
}
