/*
 * Produces WatchlistMapperImpl objects from providers of SymbolUtilsV2 and PriceUtil. create wraps
 * the two providers in a factory, get pulls one value from each and hands them to newInstance, and
 * newInstance passes them to the constructor in that same order.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper;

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
public final class WatchlistMapperImpl_Factory implements Factory<WatchlistMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  public WatchlistMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider) {
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
  }

  public static WatchlistMapperImpl_Factory create(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider) {
    return new WatchlistMapperImpl_Factory(symbolUtilsProvider, priceUtilProvider);
  }

  /**
   * SymbolUtilsV2 is fetched before PriceUtil; if either provider throws, no mapper is built.
   */
  @Override
  public WatchlistMapperImpl get() {
    return newInstance(symbolUtilsProvider.get(), priceUtilProvider.get());
  }

  /**
   * Lets callers that already hold both utilities build the mapper without any providers.
   */
  public static WatchlistMapperImpl newInstance(SymbolUtilsV2 symbolUtils, PriceUtil priceUtil) {
    return new WatchlistMapperImpl(symbolUtils, priceUtil);
  }
}
