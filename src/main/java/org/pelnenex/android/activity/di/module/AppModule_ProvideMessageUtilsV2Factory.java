/*
 * Builds MessageUtilsV2 from GeneralUtilsV2 and ThemeManager through
 * AppModule.provideMessageUtilsV2. Both dependencies are fetched on each get() and cast from raw
 * providers.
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
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideMessageUtilsV2Factory implements Factory<MessageUtilsV2> {
  private AppModule module;

  private Provider generalUtilsProvider;

  /**
   * Source of the ThemeManager; its value is cast to that type before use.
   */
  private Provider themeManagerProvider;

  public static MessageUtilsV2 provideMessageUtilsV2(AppModule instance, GeneralUtilsV2 utils,
      ThemeManager themeManager) {
    // Rejects a null MessageUtilsV2 from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageUtilsV2(utils, themeManager));
  }

  @Override
  public MessageUtilsV2 get() {
    // The utils are fetched before the theme manager; a failure in either provider stops the call
    // before the module runs.
    return provideMessageUtilsV2(module, (GeneralUtilsV2) generalUtilsProvider.get(), (ThemeManager) themeManagerProvider.get());
  }
}
