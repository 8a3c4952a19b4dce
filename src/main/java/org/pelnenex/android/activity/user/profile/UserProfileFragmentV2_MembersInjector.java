package org.pelnenex.android.activity.user.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragmentV2_MembersInjector implements MembersInjector<UserProfileFragmentV2> {

  /**
   * Writes the field directly, so themeManager must stay reachable from this package and cannot be
   * private.
   */
  public static void injectThemeManager(UserProfileFragmentV2 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
