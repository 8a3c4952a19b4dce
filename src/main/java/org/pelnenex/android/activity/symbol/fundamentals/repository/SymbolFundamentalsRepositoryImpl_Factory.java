/*
 * Builds SymbolFundamentalsRepositoryImpl for Dagger: get takes a service from serviceProvider and
 * passes it to newInstance, which calls the repository constructor. Callers that already hold a
 * service can call newInstance directly.
 */
package org.pelnenex.android.activity.symbol.fundamentals.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.fundamentals.service.SymbolFundamentalsService;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SymbolFundamentalsRepositoryImpl_Factory implements Factory<SymbolFundamentalsRepositoryImpl> {
  private Provider<SymbolFundamentalsService> serviceProvider;

  @Override
  public SymbolFundamentalsRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SymbolFundamentalsRepositoryImpl newInstance(SymbolFundamentalsService service) {
    return new SymbolFundamentalsRepositoryImpl(service);
  }
}
