/*
 * Builds DirectMessageUseCaseImpl from three providers: a repository, a mapper and a network state
 * handler. The constructor is private, so factories come only from create(). Each get() reads
 * every provider in the order repository, mapper, handler and then calls the constructor through
 * newInstance().
 */
package org.pelnenex.android.activity.directmessage.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.directmessage.mapper.DirectMessageMapper;
import org.pelnenex.android.activity.directmessage.repository.DirectMessageRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectMessageUseCaseImpl_Factory implements Factory<DirectMessageUseCaseImpl> {
  private Provider<DirectMessageRepository> repositoryProvider;

  private Provider<DirectMessageMapper> mapperProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private DirectMessageUseCaseImpl_Factory(Provider<DirectMessageRepository> repositoryProvider,
      Provider<DirectMessageMapper> mapperProvider, Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DirectMessageUseCaseImpl get() {
    // The providers are read on every call, so whether the three parts are shared or fresh depends
    // on the providers passed to create(), not on this class.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), handlerProvider.get());
  }

  public static DirectMessageUseCaseImpl_Factory create(
      Provider<DirectMessageRepository> repositoryProvider,
      Provider<DirectMessageMapper> mapperProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    return new DirectMessageUseCaseImpl_Factory(repositoryProvider, mapperProvider, handlerProvider);
  }

  public static DirectMessageUseCaseImpl newInstance(DirectMessageRepository repository,
      DirectMessageMapper mapper, NetworkStateHandler handler) {
    // Callers that already hold the three instances can skip the providers by calling this
    // directly.
    return new DirectMessageUseCaseImpl(repository, mapper, handler);
  }
}
