/*
 * Builds a FollowUserUseCaseImpl from a UserRepositoryV2 and a NetworkStateHandler. Because the
 * constructor is private, other classes obtain the factory through create. get resolves both
 * providers, repository first and then the network handler, and passes them to newInstance.
 * newInstance can also be called directly with dependencies that are already built.
 */
package org.pelnenex.android.activity.articleviewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowUserUseCaseImpl_Factory implements Factory<FollowUserUseCaseImpl> {
  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  /**
   * Private, so the static create method is the only way for other classes to make this factory.
   */
  private FollowUserUseCaseImpl_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
  }

  @Override
  public FollowUserUseCaseImpl get() {
    // Each call resolves both providers again and builds a new use case.
    return newInstance(userRepositoryProvider.get(), networkStateHandlerProvider.get());
  }

  public static FollowUserUseCaseImpl_Factory create(
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    return new FollowUserUseCaseImpl_Factory(userRepositoryProvider, networkStateHandlerProvider);
  }

  public static FollowUserUseCaseImpl newInstance(UserRepositoryV2 userRepository,
      NetworkStateHandler networkStateHandler) {
    return new FollowUserUseCaseImpl(userRepository, networkStateHandler);
  }
}
