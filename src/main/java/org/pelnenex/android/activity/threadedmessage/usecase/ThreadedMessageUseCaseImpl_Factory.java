/*
 * Dagger factory that builds ThreadedMessageUseCaseImpl from a repository, a network state handler
 * and a mapper. The three providers are stored by the constructor or create(). get() asks each
 * provider for its value in turn, repository, then network handler, then mapper, and passes the
 * values to newInstance(), which calls the use case constructor. No scope is recorded, so every
 * get() builds a new use case, though the dependencies it receives depend on how their own
 * bindings are scoped.
 */
package org.pelnenex.android.activity.threadedmessage.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.threadedmessage.mapper.ThreadedMessageMapper;
import org.pelnenex.android.activity.threadedmessage.repository.ThreadedMessageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageUseCaseImpl_Factory implements Factory<ThreadedMessageUseCaseImpl> {
  private Provider<ThreadedMessageRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<ThreadedMessageMapper> mapperProvider;

  public ThreadedMessageUseCaseImpl_Factory(Provider<ThreadedMessageRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<ThreadedMessageMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ThreadedMessageUseCaseImpl get() {
    // The argument order must match the constructor's parameter order, which is repository,
    // network handler, mapper.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), mapperProvider.get());
  }

  public static ThreadedMessageUseCaseImpl_Factory create(
      Provider<ThreadedMessageRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<ThreadedMessageMapper> mapperProvider) {
    return new ThreadedMessageUseCaseImpl_Factory(
        repositoryProvider,
        networkStateHandlerProvider,
        mapperProvider);
  }

  /**
   * Lets a caller build the use case from plain instances without any providers.
   */
  public static ThreadedMessageUseCaseImpl newInstance(ThreadedMessageRepository repository,
      NetworkStateHandler networkStateHandler, ThreadedMessageMapper mapper) {
    return new ThreadedMessageUseCaseImpl(repository, networkStateHandler, mapper);
  }
}
