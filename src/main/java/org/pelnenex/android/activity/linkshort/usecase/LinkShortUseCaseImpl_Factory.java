/*
 * Dagger factory for LinkShortUseCaseImpl. The static create wraps a LinkShortRepository provider
 * and a NetworkStateHandler provider in a new factory. Each get() resolves both and passes them
 * through newInstance to the use case constructor.
 */
package org.pelnenex.android.activity.linkshort.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.linkshort.repository.LinkShortRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkShortUseCaseImpl_Factory implements Factory<LinkShortUseCaseImpl> {
  private Provider<LinkShortRepository> repositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  public LinkShortUseCaseImpl_Factory(Provider<LinkShortRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so building the factory never
   * triggers creation of the repository or the handler.
   */
  public static LinkShortUseCaseImpl_Factory create(
      Provider<LinkShortRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    return new LinkShortUseCaseImpl_Factory(repositoryProvider, handlerProvider);
  }

  @Override
  public LinkShortUseCaseImpl get() {
    // The repository is resolved before the handler, matching the constructor's parameter order,
    // and newInstance always returns a new use case.
    return newInstance(repositoryProvider.get(), handlerProvider.get());
  }

  public static LinkShortUseCaseImpl newInstance(LinkShortRepository repository,
      NetworkStateHandler handler) {
    return new LinkShortUseCaseImpl(repository, handler);
  }
}
