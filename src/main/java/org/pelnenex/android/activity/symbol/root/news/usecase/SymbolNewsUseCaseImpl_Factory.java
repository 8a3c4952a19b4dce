/*
 * Assembles SymbolNewsUseCaseImpl from a NetworkStateHandler, a SymbolNewsRepository and a
 * SymbolNewsMapper, each pulled from its own provider when get() runs. The factory stores only the
 * providers, so every get() call resolves all three again and constructs a new use case.
 */
package org.pelnenex.android.activity.symbol.root.news.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.root.news.mapper.SymbolNewsMapper;
import org.pelnenex.android.activity.symbol.root.news.repository.SymbolNewsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolNewsUseCaseImpl_Factory implements Factory<SymbolNewsUseCaseImpl> {
  private final Provider<NetworkStateHandler> handlerProvider;

  private final Provider<SymbolNewsRepository> repositoryProvider;

  private final Provider<SymbolNewsMapper> mapperProvider;

  public SymbolNewsUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<SymbolNewsRepository> repositoryProvider,
      Provider<SymbolNewsMapper> mapperProvider) {
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SymbolNewsUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the handler is resolved first, then the
    // repository, then the mapper; a provider that throws stops the later ones from being asked.
    return newInstance(handlerProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static SymbolNewsUseCaseImpl newInstance(NetworkStateHandler handler,
      SymbolNewsRepository repository, SymbolNewsMapper mapper) {
    return new SymbolNewsUseCaseImpl(handler, repository, mapper);
  }
}
