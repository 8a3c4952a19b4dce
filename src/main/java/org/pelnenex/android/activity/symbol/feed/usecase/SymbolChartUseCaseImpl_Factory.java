/*
 * Builds SymbolChartUseCaseImpl objects from five providers: the symbol chart repository, a
 * network-state handler, the symbol chart mapper, general utilities and symbol utilities. The
 * constructor and create() store the providers. get() resolves them in that order and forwards the
 * results to newInstance(), which calls the use-case constructor. The repository and mapper arrive
 * as the SymbolChartRepository and SymbolChartMapper types, so the concrete classes used depend on
 * whatever binds those providers.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolChartMapper;
import org.pelnenex.android.activity.symbol.feed.repository.SymbolChartRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolChartUseCaseImpl_Factory implements Factory<SymbolChartUseCaseImpl> {
  // Typed on SymbolChartRepository rather than SymbolChartRepositoryImpl, so this factory does not
  // reference the repository factory directly.
  private Provider<SymbolChartRepository> symbolChartRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  // Likewise typed on SymbolChartMapper rather than its implementation.
  private Provider<SymbolChartMapper> symbolChartMapperProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  // Only stores the providers; none is called until get().
  public SymbolChartUseCaseImpl_Factory(Provider<SymbolChartRepository> symbolChartRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolChartMapper> symbolChartMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
    this.symbolChartRepositoryProvider = symbolChartRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.symbolChartMapperProvider = symbolChartMapperProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
  }

  // Returns a new use case per call. The repository provider is asked first and the
  // symbol-utilities provider last, and an exception from any of them stops the remaining lookups.
  @Override
  public SymbolChartUseCaseImpl get() {
    return newInstance(symbolChartRepositoryProvider.get(), networkStateHandlerProvider.get(), symbolChartMapperProvider.get(), generalUtilsProvider.get(), symbolUtilsProvider.get());
  }

  public static SymbolChartUseCaseImpl_Factory create(
      Provider<SymbolChartRepository> symbolChartRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolChartMapper> symbolChartMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider) {
    return new SymbolChartUseCaseImpl_Factory(
        symbolChartRepositoryProvider,
        networkStateHandlerProvider,
        symbolChartMapperProvider,
        generalUtilsProvider,
        symbolUtilsProvider);
  }

  // Direct constructor path for callers that already hold all five instances.
  public static SymbolChartUseCaseImpl newInstance(SymbolChartRepository symbolChartRepository,
      NetworkStateHandler networkStateHandler, SymbolChartMapper symbolChartMapper,
      GeneralUtilsV2 generalUtilsV2, SymbolUtilsV2 symbolUtilsV2) {
    return new SymbolChartUseCaseImpl(symbolChartRepository, networkStateHandler, symbolChartMapper, generalUtilsV2, symbolUtilsV2);
  }
}
