/*
 * Builds AccountToFollowUseCaseImplV2 objects for Dagger from two providers, one for the user
 * repository and one for the network state handler. create() stores both providers in a new
 * factory. Each get() takes one value from each provider and passes them to newInstance(), which
 * calls the constructor. The factory keeps no built instance.
 */
package org.pelnenex.android.activity.explore.accountstofollow;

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
public final class AccountToFollowUseCaseImplV2_Factory implements Factory<AccountToFollowUseCaseImplV2> {
  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private AccountToFollowUseCaseImplV2_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
  }

  public static AccountToFollowUseCaseImplV2_Factory create(
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    return new AccountToFollowUseCaseImplV2_Factory(userRepositoryProvider, networkStateHandlerProvider);
  }

  /**
   * Queries the repository provider before the network handler provider, in constructor order.
   * Every call builds a new use case, though the providers may hand back shared values.
   */
  @Override
  public AccountToFollowUseCaseImplV2 get() {
    return newInstance(userRepositoryProvider.get(), networkStateHandlerProvider.get());
  }

  /**
   * Static so code that already holds both values can build the use case without providers.
   */
  public static AccountToFollowUseCaseImplV2 newInstance(UserRepositoryV2 userRepository,
      NetworkStateHandler networkStateHandler) {
    return new AccountToFollowUseCaseImplV2(userRepository, networkStateHandler);
  }
}
