/*
 * Dagger factory for QuoteRepositoryImpl. Every get() takes a quotes API service from the provider
 * and passes it to a new repository. newInstance does the same construction when the caller
 * already holds the service.
 */
package org.pelnenex.android.activity.market.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuoteRepositoryImpl_Factory implements Factory<QuoteRepositoryImpl> {
  private final Provider<QuotesApiServiceV2> serviceProvider;

  public QuoteRepositoryImpl_Factory(Provider<QuotesApiServiceV2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuoteRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static QuoteRepositoryImpl newInstance(QuotesApiServiceV2 service) {
    return new QuoteRepositoryImpl(service);
  }
}
