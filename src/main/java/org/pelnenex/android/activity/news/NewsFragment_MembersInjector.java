/*
 * Fills NewsFragment's themeManager field: injectMembers fetches a ThemeManager from the provider
 * and assigns it through the static injectThemeManager, which can also be called with a ready
 * instance.
 */
package org.pelnenex.android.activity.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public NewsFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(NewsFragment instance, ThemeManager themeManager) {
    // Writes the field directly from another class, so the field cannot be private.
    instance.themeManager = themeManager;
  }
}
