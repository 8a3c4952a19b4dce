/*
 * Fills DisplaySettingsFragmentV2's themeManager field. injectMembers takes a ThemeManager from
 * its provider each time it runs and passes it to the static injectThemeManager, which assigns the
 * field directly, so that field must stay visible within the package.
 */
package org.pelnenex.android.activity.settings.displaysettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
public final class DisplaySettingsFragmentV2_MembersInjector implements MembersInjector<DisplaySettingsFragmentV2> {
  @Override
  public void injectMembers(DisplaySettingsFragmentV2 instance) {
    injectThemeManager(instance, this.themeManager.get());
  }

  private final Provider<ThemeManager> themeManager;

  public DisplaySettingsFragmentV2_MembersInjector(Provider<ThemeManager> themeManager) {
    this.themeManager = themeManager;
  }

  public static void injectThemeManager(DisplaySettingsFragmentV2 instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
