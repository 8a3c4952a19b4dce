/*
 * Supplies SymbolService. get() takes a Retrofit.Builder from the javax.inject builderProvider and
 * passes it, with the module, to the static provideSymbolService, which delegates to the module's
 * own method.
 */
package org.pelnenex.android.activity.symbol.root.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.market.service.SymbolService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolRootNetworkModule_ProvideSymbolServiceFactory implements Factory<SymbolService> {
  private SymbolRootNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public SymbolService get() {
    // No instance is kept, so every get() calls the module again with a freshly fetched builder.
    return provideSymbolService(module, builderProvider.get());
  }

  public static SymbolService provideSymbolService(SymbolRootNetworkModule instance,
      Retrofit.Builder builder) {
    // A null from the module method throws here instead of showing up later as a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolService(builder));
  }
}
