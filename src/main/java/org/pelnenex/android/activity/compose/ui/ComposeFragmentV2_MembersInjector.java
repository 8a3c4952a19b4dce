/*
 * Fills the themeManager, symbolUtils and generalUtils fields of a ComposeFragmentV2 from three
 * providers. injectMembers draws one value from each provider and writes it through the matching
 * static inject method, in the order theme manager, symbol utils, general utils. The static
 * methods assign the fields directly, so those fields must stay visible from this package. Each
 * static method can also be called on its own to set a single field.
 */
package org.pelnenex.android.activity.compose.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class ComposeFragmentV2_MembersInjector implements MembersInjector<ComposeFragmentV2> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SymbolUtilsV2> symbolUtilsProvider;

  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public ComposeFragmentV2_MembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.generalUtilsProvider = generalUtilsProvider;
  }

  public static MembersInjector<ComposeFragmentV2> create(Provider<ThemeManager> themeManagerProvider, Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new ComposeFragmentV2_MembersInjector(themeManagerProvider, symbolUtilsProvider, generalUtilsProvider);
  }

  @Override
  public void injectMembers(ComposeFragmentV2 instance) {
    // The providers are asked again on each injectMembers call, so injecting the same fragment
    // twice replaces the earlier values.
    injectThemeManager(instance, themeManagerProvider.get());
    injectSymbolUtils(instance, symbolUtilsProvider.get());
    injectGeneralUtils(instance, generalUtilsProvider.get());
  }

  /**
   * Plain field write with no null check; passing null leaves the field null.
   */
  public static void injectGeneralUtils(ComposeFragmentV2 instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }

  public static void injectSymbolUtils(ComposeFragmentV2 instance, SymbolUtilsV2 symbolUtils) {
    instance.symbolUtils = symbolUtils;
  }

  public static void injectThemeManager(ComposeFragmentV2 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
