/*
 * Sets SymbolRootFragment's themeManager field for Dagger. injectMembers takes a ThemeManager from
 * the provider on each call and passes it to the static injectThemeManager, which writes the field
 * directly, so the field must be visible within this package. create wraps a provider in a new
 * injector.
 */
package org.pelnenex.android.activity.symbol.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class SymbolRootFragment_MembersInjector implements MembersInjector<SymbolRootFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public SymbolRootFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SymbolRootFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static MembersInjector<SymbolRootFragment> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new SymbolRootFragment_MembersInjector(themeManagerProvider);
  }

  public static void injectThemeManager(SymbolRootFragment instance, ThemeManager themeManager) {
    // A direct assignment, so calling it again replaces any earlier value.
    instance.themeManager = themeManager;
  }
}
