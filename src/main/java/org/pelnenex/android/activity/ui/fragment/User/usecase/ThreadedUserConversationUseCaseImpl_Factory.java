/*
 * Dagger factory that builds a ThreadedUserConversationUseCaseImpl from a message repository, a
 * network state handler and a conversation mapper. create and the public constructor both just
 * store the three providers. get() resolves them in that order and passes the results to
 * newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.ui.fragment.User.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.ui.fragment.User.mapper.ThreadedConversationMapper;
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedUserConversationUseCaseImpl_Factory implements Factory<ThreadedUserConversationUseCaseImpl> {
  /**
   * Kept as providers, not instances, so each get() asks for dependencies again instead of reusing
   * the ones from an earlier call.
   */
  private Provider<UserProfileThreadedConversationMessageRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<ThreadedConversationMapper> mapperProvider;

  public ThreadedUserConversationUseCaseImpl_Factory(
      Provider<UserProfileThreadedConversationMessageRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<ThreadedConversationMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ThreadedUserConversationUseCaseImpl_Factory create(
      Provider<UserProfileThreadedConversationMessageRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<ThreadedConversationMapper> mapperProvider) {
    return new ThreadedUserConversationUseCaseImpl_Factory(repositoryProvider, networkStateHandlerProvider, mapperProvider);
  }

  @Override
  public ThreadedUserConversationUseCaseImpl get() {
    // Resolves the repository, then the network handler, then the mapper. Each get() builds a new
    // use case even if the providers return shared objects.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), mapperProvider.get());
  }

  /**
   * Lets callers that already hold the three dependencies build a use case without going through
   * providers.
   */
  public static ThreadedUserConversationUseCaseImpl newInstance(
      UserProfileThreadedConversationMessageRepository repository,
      NetworkStateHandler networkStateHandler, ThreadedConversationMapper mapper) {
    return new ThreadedUserConversationUseCaseImpl(repository, networkStateHandler, mapper);
  }
}
