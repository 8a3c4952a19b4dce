/*
 * Sets the injected fields of UserBadgeTaglineView: injectThemeManager writes the given
 * ThemeManager straight into the view's themeManager field.
 */
package org.pelnenex.android.activity.custombadges.customviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
public final class UserBadgeTaglineView_MembersInjector implements MembersInjector<UserBadgeTaglineView> {
  @Override
  public void injectMembers(UserBadgeTaglineView instance) {
    // Fields are set through injectThemeManager.
  }

  public static void injectThemeManager(UserBadgeTaglineView instance, ThemeManager themeManager) {
    // Direct field write, so themeManager must be accessible from this package.
    instance.themeManager = themeManager;
  }
}
