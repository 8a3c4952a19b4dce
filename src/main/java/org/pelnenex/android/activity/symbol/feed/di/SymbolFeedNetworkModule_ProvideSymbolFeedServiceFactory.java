/*
 * Supplies a SymbolFeedService by delegating to SymbolFeedNetworkModule's provideSymbolFeedService
 * method. The factory holds the module instance and a provider of Retrofit.Builder. Each get call
 * obtains a builder from that provider and passes it with the module to the static helper. The
 * helper calls the module and rejects a null result.
 */
package org.pelnenex.android.activity.symbol.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.service.SymbolFeedService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolFeedNetworkModule_ProvideSymbolFeedServiceFactory implements Factory<SymbolFeedService> {
  private SymbolFeedNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  public SymbolFeedNetworkModule_ProvideSymbolFeedServiceFactory(
      SymbolFeedNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SymbolFeedService get() {
    // A builder is requested on every call, so each get may run the module method against a
    // different builder, depending on how the builder provider is scoped.
    return provideSymbolFeedService(module, retrofitBuilderProvider.get());
  }

  public static SymbolFeedNetworkModule_ProvideSymbolFeedServiceFactory create(
      SymbolFeedNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new SymbolFeedNetworkModule_ProvideSymbolFeedServiceFactory(
        module,
        retrofitBuilderProvider);
  }

  public static SymbolFeedService provideSymbolFeedService(
      SymbolFeedNetworkModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolFeedService(retrofitBuilder));
  }
}
