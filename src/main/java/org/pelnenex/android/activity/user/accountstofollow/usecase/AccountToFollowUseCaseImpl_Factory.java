/*
 * Supplies AccountToFollowUseCaseImpl to Dagger from four providers: user repository, network
 * state handler, accounts-to-follow mapper and feature flag manager. create and the constructor
 * only store the providers, and nothing is resolved until get pulls one value from each and passes
 * them to newInstance. newInstance is static, so a caller that already holds the four objects can
 * build the use case without a factory.
 */
package org.pelnenex.android.activity.user.accountstofollow.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.user.accountstofollow.mapper.AccountsToFollowMapper;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountToFollowUseCaseImpl_Factory implements Factory<AccountToFollowUseCaseImpl> {
  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<AccountsToFollowMapper> mapperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  /**
   * Argument order here, in create and in newInstance must match the use case constructor, since
   * every value is passed by position.
   */
  public AccountToFollowUseCaseImpl_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AccountsToFollowMapper> mapperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.mapperProvider = mapperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static AccountToFollowUseCaseImpl_Factory create(
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AccountsToFollowMapper> mapperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new AccountToFollowUseCaseImpl_Factory(userRepositoryProvider, networkStateHandlerProvider, mapperProvider, featureFlagManagerProvider);
  }

  @Override
  public AccountToFollowUseCaseImpl get() {
    // Each provider is read once per get call, left to right, and a new use case comes back each
    // time; a provider that throws stops construction before the use case exists.
    return newInstance(userRepositoryProvider.get(), networkStateHandlerProvider.get(), mapperProvider.get(), featureFlagManagerProvider.get());
  }

  public static AccountToFollowUseCaseImpl newInstance(UserRepositoryV2 userRepository,
      NetworkStateHandler networkStateHandler, AccountsToFollowMapper mapper,
      FeatureFlagManagerV2 featureFlagManager) {
    return new AccountToFollowUseCaseImpl(userRepository, networkStateHandler, mapper, featureFlagManager);
  }
}
