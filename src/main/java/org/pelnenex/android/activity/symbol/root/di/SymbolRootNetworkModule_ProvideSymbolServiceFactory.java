package org.pelnenex.android.activity.market.di;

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
public final class MarketNetworkModule_ProvideSymbolServiceFactory implements Factory<SymbolService> {
  private MarketNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public SymbolService get() {
    return provideSymbolService(module, builderProvider.get());
  }

  public static SymbolService provideSymbolService(MarketNetworkModule instance,
      Retrofit.Builder builder) {
    // A null from the module method throws here instead of showing up later as a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolService(builder));
  }
}
