package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  /**
   * Writes the field directly, so themeManager must not be private in NotificationFragment.
   */
  public static void injectThemeManager(NotificationFragment instance, ThemeManager thememanager) {
    instance.themeManager = thememanager;
  }
}
