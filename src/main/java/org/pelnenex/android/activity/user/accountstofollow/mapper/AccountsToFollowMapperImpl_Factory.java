/*
 * Builds AccountsToFollowMapperImpl instances for Dagger: create wraps a provider of
 * CustomUserBadgesMapper, and each get call pulls a mapper from that provider and hands it to the
 * static newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.user.accountstofollow.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsToFollowMapperImpl_Factory implements Factory<AccountsToFollowMapperImpl> {
  private Provider<CustomUserBadgesMapper> mapperProvider;

  public AccountsToFollowMapperImpl_Factory(Provider<CustomUserBadgesMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static AccountsToFollowMapperImpl_Factory create(Provider<CustomUserBadgesMapper> mapperProvider) {
    return new AccountsToFollowMapperImpl_Factory(mapperProvider);
  }

  @Override
  public AccountsToFollowMapperImpl get() {
    // The provider is asked on every call, so whether instances share one badges mapper depends on
    // that provider's scope, not on this factory.
    return newInstance(mapperProvider.get());
  }

  public static AccountsToFollowMapperImpl newInstance(CustomUserBadgesMapper mapper) {
    return new AccountsToFollowMapperImpl(mapper);
  }
}
