/*
 * Builds CryptoInfoUseCaseImpl objects for Dagger. Its get() pulls one instance from each of the
 * four providers and hands them to newInstance, which passes them to the constructor in a fixed
 * order.
 */
package org.pelnenex.android.activity.symbol.crypto.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.crypto.mapper.CryptoStatsMapper;
import org.pelnenex.android.activity.symbol.crypto.repository.CryptoDataDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoInfoUseCaseImpl_Factory implements Factory<CryptoInfoUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<CryptoDataDetailsRepository> cryptoDataDetailsRepositoryProvider;

  private Provider<CryptoStatsMapper> cryptoStatsMapperProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  @Override
  public CryptoInfoUseCaseImpl get() {
    // Each call to get() resolves every provider again, so whether the four dependencies are
    // shared or fresh depends on how those providers are scoped. The argument order here must
    // match the constructor's parameter list.
    return newInstance(networkStateHandlerProvider.get(), cryptoDataDetailsRepositoryProvider.get(), cryptoStatsMapperProvider.get(), symbolUtilsProvider.get());
  }

  public static CryptoInfoUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      CryptoDataDetailsRepository cryptoDataDetailsRepository, CryptoStatsMapper cryptoStatsMapper,
      SymbolUtilsV2 symbolUtils) {
    return new CryptoInfoUseCaseImpl(networkStateHandler, cryptoDataDetailsRepository, cryptoStatsMapper, symbolUtils);
  }
}
