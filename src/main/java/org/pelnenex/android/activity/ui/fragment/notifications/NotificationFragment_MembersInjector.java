/*
 * Fills the injected themeManager field of NotificationFragment. injectMembers takes a
 * ThemeManager from the provider and assigns it through the static injectThemeManager.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public NotificationFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Writes the field directly, so themeManager must be visible from this package. Being static, it
   * can assign a ThemeManager already in hand without a provider.
   */
  public static void injectThemeManager(NotificationFragment instance, ThemeManager thememanager) {
    instance.themeManager = thememanager;
  }
}
