/*
 * Builds SymbolChartMapperImpl objects from three injected utility providers. The constructor or
 * create() stores the providers, then get() pulls one value from each and passes them to
 * newInstance(), which calls the mapper's constructor.
 */
package org.pelnenex.android.activity.symbol.feed.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolChartMapperImpl_Factory implements Factory<SymbolChartMapperImpl> {
  // Providers are kept instead of values, so the utilities are resolved only when get() runs.
  private Provider<DateUtilsV2> dateUtilsProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  public SymbolChartMapperImpl_Factory(Provider<DateUtilsV2> dateUtilsProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
  }

  // Each call asks the date, general and symbol providers once, left to right, and returns a new
  // mapper. Whether those utilities are shared depends on how the providers are scoped.
  @Override
  public SymbolChartMapperImpl get() {
    return newInstance(dateUtilsProvider.get(), generalUtilsProvider.get(), symbolUtilsProvider.get());
  }

  public static SymbolChartMapperImpl_Factory create(Provider<DateUtilsV2> dateUtilsProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
    return new SymbolChartMapperImpl_Factory(dateUtilsProvider, generalUtilsProvider, symbolUtilsProvider);
  }

  // Lets callers construct the mapper directly when they already hold the three utilities.
  public static SymbolChartMapperImpl newInstance(DateUtilsV2 dateUtilsV2,
      GeneralUtilsV2 generalUtilsV2, SymbolUtilsV2 symbolUtilsV2) {
    return new SymbolChartMapperImpl(dateUtilsV2, generalUtilsV2, symbolUtilsV2);
  }
}
