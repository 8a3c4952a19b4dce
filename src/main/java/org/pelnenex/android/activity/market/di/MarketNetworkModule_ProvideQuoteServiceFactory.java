/*
 * Supplies the QuotesServiceV2 by asking a MarketNetworkModule to build it from a Retrofit builder
 * taken from a provider. get() resolves the builder on each call and goes through the static
 * method, which rejects a null result.
 */
package org.pelnenex.android.activity.market.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.market.service.QuotesServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketNetworkModule_ProvideQuoteServiceFactory implements Factory<QuotesServiceV2> {
  private MarketNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public QuotesServiceV2 get() {
    return provideQuoteService(module, builderProvider.get());
  }

  public static QuotesServiceV2 provideQuoteService(MarketNetworkModule instance,
      Retrofit.Builder builder) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideQuoteService(builder));
  }
}
