/*
 * Creates SymbolNewsRepositoryImpl objects wired to a SymbolNewsService from its provider,
 * constructing a fresh repository on each get() call.
 */
package org.pelnenex.android.activity.symbol.root.news.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.root.news.service.SymbolNewsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolNewsRepositoryImpl_Factory implements Factory<SymbolNewsRepositoryImpl> {
  private final Provider<SymbolNewsService> serviceProvider;

  public SymbolNewsRepositoryImpl_Factory(Provider<SymbolNewsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SymbolNewsRepositoryImpl get() {
    // The service is looked up at call time, so whether repositories share one service depends on
    // how the service provider is scoped.
    return newInstance(serviceProvider.get());
  }

  // Usable directly when the service is already at hand.
  public static SymbolNewsRepositoryImpl newInstance(SymbolNewsService service) {
    return new SymbolNewsRepositoryImpl(service);
  }
}
