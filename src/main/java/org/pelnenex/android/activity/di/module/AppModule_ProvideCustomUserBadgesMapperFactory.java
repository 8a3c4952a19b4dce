/*
 * Builds a CustomUserBadgesMapper from a GeneralUtilsV2 through
 * AppModule.provideCustomUserBadgesMapper. The utils are fetched from utilsProvider on each get()
 * before the module is called.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideCustomUserBadgesMapperFactory implements Factory<CustomUserBadgesMapper> {
  private AppModule module;

  /**
   * Must yield a GeneralUtilsV2, because get() casts to that type.
   */
  private Provider utilsProvider;

  public static CustomUserBadgesMapper provideCustomUserBadgesMapper(AppModule instance,
      GeneralUtilsV2 utils) {
    // checkNotNullFromProvides makes a null mapper from the module fail right away with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomUserBadgesMapper(utils));
  }

  @Override
  public CustomUserBadgesMapper get() {
    return provideCustomUserBadgesMapper(module, (GeneralUtilsV2) utilsProvider.get());
  }
}
