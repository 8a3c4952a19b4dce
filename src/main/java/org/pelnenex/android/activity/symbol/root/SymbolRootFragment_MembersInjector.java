package org.pelnenex.android.activity.symbol.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class SymbolRootFragment_MembersInjector implements MembersInjector<SymbolRootFragment> {
  public static void injectThemeManager(SymbolRootFragment instance, ThemeManager themeManager) {
    // Writes the field directly, so themeManager in SymbolRootFragment cannot be private.
    instance.themeManager = themeManager;
  }
}
