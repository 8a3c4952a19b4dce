/*
 * Builds EarningsMapperImpl from two providers. create() or the constructor stores them, and each
 * get() reads SymbolUtilsV2 then DateUtilsV2 and passes both to newInstance.
 */
package org.pelnenex.android.activity.symbol.earnings.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsMapperImpl_Factory implements Factory<EarningsMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<DateUtilsV2> dateUtilsProvider;

  public EarningsMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<DateUtilsV2> dateUtilsProvider) {
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static EarningsMapperImpl_Factory create(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<DateUtilsV2> dateUtilsProvider) {
    return new EarningsMapperImpl_Factory(symbolUtilsProvider, dateUtilsProvider);
  }

  @Override
  public EarningsMapperImpl get() {
    // The providers are read fresh on every call, so each mapper receives whatever instances their
    // bindings' scopes give. The argument order must match EarningsMapperImpl's constructor.
    return newInstance(symbolUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static EarningsMapperImpl newInstance(SymbolUtilsV2 symbolUtils, DateUtilsV2 dateUtils) {
    return new EarningsMapperImpl(symbolUtils, dateUtils);
  }
}
