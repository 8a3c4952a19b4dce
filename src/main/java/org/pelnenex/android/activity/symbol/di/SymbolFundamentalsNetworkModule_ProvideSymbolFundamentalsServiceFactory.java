/*
 * Dagger factory for SymbolFundamentalsService. get resolves a Retrofit builder and passes it,
 * with the module, to the static provideSymbolFundamentalsService. That method lets the module
 * build the service and rejects a null result. No instance is kept, so repeated gets each go back
 * to the module.
 */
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
  /**
   * Held for the factory's lifetime and used by every get.
   */
  private SymbolFundamentalsNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public SymbolFundamentalsNetworkModule_ProvideSymbolFundamentalsServiceFactory(
      SymbolFundamentalsNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Equivalent to the constructor; only wraps it.
   */
  public static SymbolFundamentalsNetworkModule_ProvideSymbolFundamentalsServiceFactory create(
      SymbolFundamentalsNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new SymbolFundamentalsNetworkModule_ProvideSymbolFundamentalsServiceFactory(module, builderProvider);
  }

  @Override
  public SymbolFundamentalsService get() {
    // The builder comes from the provider first, so the module always receives a builder resolved
    // for this call.
    return provideSymbolFundamentalsService(module, builderProvider.get());
  }

  /**
   * The module builds the service from the builder; its result passes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static SymbolFundamentalsService provideSymbolFundamentalsService(
      SymbolFundamentalsNetworkModule instance, Retrofit.Builder builder) {
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolFundamentalsService(builder));
  }
}
