package org.pelnenex.android.activity.compose.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

/**
 * The injectors write the fragment's fields directly, so those fields must stay visible from this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ComposeFragmentV2_MembersInjector implements MembersInjector<ComposeFragmentV2> {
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
