/*
 * Sets ComposeFragment's single injected field. The provider passed to the constructor is asked
 * for a ThemeManager on each injectMembers call. The static setter then writes that value straight
 * into the fragment.
 */
package org.pelnenex.android.activity.ui.fragment.Compose;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class ComposeFragment_MembersInjector implements MembersInjector<ComposeFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public ComposeFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(ComposeFragment instance) {
    // A fresh get() runs on every call, so the provider's binding scope decides whether fragments
    // share one ThemeManager.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(ComposeFragment instance, ThemeManager themeManager) {
    // The field is assigned directly from another class, so it cannot be private.
    instance.themeManager = themeManager;
  }
}
