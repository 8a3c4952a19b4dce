/*
 * Creates SymbolUtilsV2 from GeneralUtilsV2 and ThemeManager through
 * AppModule.provideSymbolUtilsV2. Both dependencies come from raw providers that are resolved and
 * cast on every get().
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideSymbolUtilsV2Factory implements Factory<SymbolUtilsV2> {
  private AppModule module;

  private Provider generalUtilsProvider;

  /**
   * Supplies the ThemeManager, cast to that type in get().
   */
  private Provider themeManagerProvider;

  public static SymbolUtilsV2 provideSymbolUtilsV2(AppModule instance, GeneralUtilsV2 utils,
      ThemeManager themeManager) {
    // A null SymbolUtilsV2 from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolUtilsV2(utils, themeManager));
  }

  @Override
  public SymbolUtilsV2 get() {
    // The general utils are resolved before the theme manager; if either throws, the module is not
    // called.
    return provideSymbolUtilsV2(module, (GeneralUtilsV2) generalUtilsProvider.get(), (ThemeManager) themeManagerProvider.get());
  }
}
