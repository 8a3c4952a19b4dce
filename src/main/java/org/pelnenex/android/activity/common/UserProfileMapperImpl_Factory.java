/*
 * Supplies UserProfileMapperImpl objects from three dependencies: general utilities, message
 * utilities and a custom user badges mapper. Each get() resolves the providers in that order and
 * hands the results to newInstance, which calls the constructor with them unchanged. All three are
 * requested by type, so the concrete objects come from the component's bindings. A provider that
 * throws stops the build before the mapper exists.
 */
package org.pelnenex.android.activity.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileMapperImpl_Factory implements Factory<UserProfileMapperImpl> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<MessageUtilsV2> messageUtilsProvider;

  private final Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider;

  public UserProfileMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<MessageUtilsV2> messageUtilsProvider,
      Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.customUserBadgesMapperProvider = customUserBadgesMapperProvider;
  }

  @Override
  public UserProfileMapperImpl get() {
    return newInstance(generalUtilsProvider.get(), messageUtilsProvider.get(), customUserBadgesMapperProvider.get());
  }

  public static UserProfileMapperImpl newInstance(GeneralUtilsV2 generalUtils,
      MessageUtilsV2 messageUtils, CustomUserBadgesMapper customUserBadgesMapper) {
    return new UserProfileMapperImpl(generalUtils, messageUtils, customUserBadgesMapper);
  }
}
