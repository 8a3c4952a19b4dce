/*
 * Supplies SymbolUtilsV2Impl objects that depend on GeneralUtilsV2 and ThemeManager. The
 * constructor stores both providers without calling them. Each get() resolves them in that order
 * and builds through newInstance. newInstance takes the same two values directly, so manual wiring
 * can build the object without providers.
 */
package org.pelnenex.android.activity.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolUtilsV2Impl_Factory implements Factory<SymbolUtilsV2Impl> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SymbolUtilsV2Impl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SymbolUtilsV2Impl get() {
    return newInstance(generalUtilsProvider.get(), themeManagerProvider.get());
  }

  public static SymbolUtilsV2Impl newInstance(GeneralUtilsV2 generalUtils,
      ThemeManager themeManager) {
    return new SymbolUtilsV2Impl(generalUtils, themeManager);
  }
}
