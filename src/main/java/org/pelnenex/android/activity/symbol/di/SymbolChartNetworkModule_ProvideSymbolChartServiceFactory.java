/*
 * Dagger factory for SymbolChartService. get resolves a Retrofit builder from its provider and
 * hands it, with the module, to the static provideSymbolChartService. Nothing is cached here, so
 * every get asks the module again.
 */
package org.pelnenex.android.activity.symbol.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.feed.service.SymbolChartService;

import retrofit2.Retrofit;

/**
 * Supplies the symbol chart service, built by the module from the injected Retrofit builder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolChartNetworkModule_ProvideSymbolChartServiceFactory implements Factory<SymbolChartService> {
  /**
   * Held for the factory's lifetime and reused by every get call.
   */
  private SymbolChartNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public SymbolChartNetworkModule_ProvideSymbolChartServiceFactory(SymbolChartNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static SymbolChartNetworkModule_ProvideSymbolChartServiceFactory create(
      SymbolChartNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new SymbolChartNetworkModule_ProvideSymbolChartServiceFactory(module, builderProvider);
  }

  @Override
  public SymbolChartService get() {
    // The builder is fetched before the module is called, so a failing builder provider stops the
    // call before any service is built.
    return provideSymbolChartService(module, builderProvider.get());
  }

  /**
   * The module builds the service from the builder; the result passes through
   * Preconditions.checkNotNullFromProvides before being handed out.
   */
  public static SymbolChartService provideSymbolChartService(SymbolChartNetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolChartService(builder));
  }
}
