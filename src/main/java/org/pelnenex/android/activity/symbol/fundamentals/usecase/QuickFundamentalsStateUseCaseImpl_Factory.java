/*
 * Dagger factory that builds QuickFundamentalsStateUseCaseImpl from four dependencies: the symbol
 * feed repository, SymbolUtilsV2, the quick-stats mapper and the symbol root repository. get
 * resolves each provider and forwards the values to newInstance, which only calls the constructor.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository;
import org.pelnenex.android.activity.symbol.fundamentals.mapper.FundamentalsQuickStatsMapper;
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickFundamentalsStateUseCaseImpl_Factory implements Factory<QuickFundamentalsStateUseCaseImpl> {
  private Provider<SymbolFeedRepository> repositoryProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<FundamentalsQuickStatsMapper> mapperProvider;

  private Provider<SymbolRootRepository> rootRepositoryProvider;

  @Override
  public QuickFundamentalsStateUseCaseImpl get() {
    // Providers are resolved left to right on every call, so each get yields a new use case built
    // from whatever each provider returns at that moment.
    return newInstance(repositoryProvider.get(), symbolUtilsProvider.get(), mapperProvider.get(), rootRepositoryProvider.get());
  }

  /**
   * Argument order must match the use case's constructor exactly.
   */
  public static QuickFundamentalsStateUseCaseImpl newInstance(SymbolFeedRepository repository,
      SymbolUtilsV2 symbolUtils, FundamentalsQuickStatsMapper mapper,
      SymbolRootRepository rootRepository) {
    return new QuickFundamentalsStateUseCaseImpl(repository, symbolUtils, mapper, rootRepository);
  }
}
