/*
 * Creates NotificationsUseCaseImpl for the Dagger graph. The constructor keeps a provider for
 * UserRepositoryV2 and one for NetworkStateHandler; each get() resolves both and forwards them to
 * newInstance. That method calls the constructor directly, so it also serves callers that already
 * hold both dependencies.
 */
package org.pelnenex.android.activity.home.usecase;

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
public final class NotificationsUseCaseImpl_Factory implements Factory<NotificationsUseCaseImpl> {
  private final Provider<UserRepositoryV2> userRepositoryProvider;

  private final Provider<NetworkStateHandler> networkStateHandlerProvider;

  public NotificationsUseCaseImpl_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
  }

  @Override
  public NotificationsUseCaseImpl get() {
    // Nothing is cached here: each call resolves both providers again, user repository first,
    // network state handler second.
    return newInstance(userRepositoryProvider.get(), networkStateHandlerProvider.get());
  }

  public static NotificationsUseCaseImpl newInstance(UserRepositoryV2 userRepository,
      NetworkStateHandler networkStateHandler) {
    return new NotificationsUseCaseImpl(userRepository, networkStateHandler);
  }
}
