/*
 * Fills NewsExploreFragment's themeManager field. injectMembers gets a ThemeManager from the
 * provider on each call and passes it to the static injectThemeManager. That method assigns the
 * field directly and can be reused with an instance already at hand.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class NewsExploreFragment_MembersInjector implements MembersInjector<NewsExploreFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public NewsExploreFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(NewsExploreFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(NewsExploreFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
