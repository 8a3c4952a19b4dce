/*
 * Dagger factory for SymbolRepositoryImpl. get() pulls one SymbolService from its provider and
 * wraps it in a new repository each time. The static newInstance builds from a service the caller
 * passes in directly.
 */
package org.pelnenex.android.activity.market.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.service.SymbolService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolRepositoryImpl_Factory implements Factory<SymbolRepositoryImpl> {
  private final Provider<SymbolService> serviceProvider;

  public SymbolRepositoryImpl_Factory(Provider<SymbolService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SymbolRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SymbolRepositoryImpl newInstance(SymbolService service) {
    return new SymbolRepositoryImpl(service);
  }
}
