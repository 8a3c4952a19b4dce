/*
 * Assembles UserProfileMapper from GeneralUtilsV2, MessageUtilsV2 and CustomUserBadgesMapper
 * through AppModule.provideUserProfileMapper. Each get() resolves the three raw providers in
 * argument order, casts their values, and passes them with the module to the static method, which
 * makes the call and rejects a null result.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.UserProfileMapper;
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideUserProfileMapperFactory implements Factory<UserProfileMapper> {
  private AppModule module;

  private Provider generalUtilsProvider;

  private Provider messageUtilsProvider;

  /**
   * Must yield a CustomUserBadgesMapper, the type built by
   * AppModule_ProvideCustomUserBadgesMapperFactory, because get() casts to it.
   */
  private Provider badgesMapperProvider;

  public static UserProfileMapper provideUserProfileMapper(AppModule instance,
      GeneralUtilsV2 utils, MessageUtilsV2 messageUtils, CustomUserBadgesMapper badgesMapper) {
    // checkNotNullFromProvides turns a null mapper into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileMapper(utils, messageUtils, badgesMapper));
  }

  @Override
  public UserProfileMapper get() {
    // Order of resolution is general utils, then message utils, then badges mapper; a
    // ClassCastException or provider failure at any step stops the chain before the module call.
    return provideUserProfileMapper(module, (GeneralUtilsV2) generalUtilsProvider.get(), (MessageUtilsV2) messageUtilsProvider.get(), (CustomUserBadgesMapper) badgesMapperProvider.get());
  }
}
