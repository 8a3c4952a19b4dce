package org.pelnenex.android.activity.symbol.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.fundamentals.service.SymbolFundamentalsService;

import retrofit2.Retrofit;

/**
 * Supplies the fundamentals service, built by the module from the Retrofit builder requested on
 * each get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolFundamentalsNetworkModule_ProvideSymbolFundamentalsServiceFactory implements Factory<SymbolFundamentalsService> {
  private SymbolFundamentalsNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public SymbolFundamentalsService get() {
    return provideSymbolFundamentalsService(module, builderProvider.get());
  }

  /**
   * The module builds the service from the builder; its result passes through Preconditions.e
   * before return.
   */
  public static SymbolFundamentalsService provideSymbolFundamentalsService(
      SymbolFundamentalsNetworkModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolFundamentalsService(builder));
  }
}
