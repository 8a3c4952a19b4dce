/*
 * Dagger factory for FundamentalsQuickStatsMapper: get takes a PriceUtil and a SymbolUtilsV2 from
 * its providers and passes them, in that order, to newInstance, which calls the mapper's
 * constructor.
 */
package org.pelnenex.android.activity.symbol.fundamentals.mapper;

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
public final class FundamentalsQuickStatsMapper_Factory implements Factory<FundamentalsQuickStatsMapper> {
  private Provider<PriceUtil> utilProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  @Override
  public FundamentalsQuickStatsMapper get() {
    // Each call builds a new mapper; the factory caches nothing.
    return newInstance(utilProvider.get(), symbolUtilsProvider.get());
  }

  public static FundamentalsQuickStatsMapper newInstance(PriceUtil util,
      SymbolUtilsV2 symbolUtils) {
    return new FundamentalsQuickStatsMapper(util, symbolUtils);
  }
}
