/*
 * Fills the injectable members of ArticleViewerFragment, which here means only themeManager.
 * injectMembers resolves the ThemeManager provider and passes the result to the static
 * injectThemeManager, which writes the field directly.
 */
package org.pelnenex.android.activity.articleviewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class ArticleViewerFragment_MembersInjector implements MembersInjector<ArticleViewerFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public ArticleViewerFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ArticleViewerFragment> create(Provider<ThemeManager> themeManagerProvider) {
    return new ArticleViewerFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(ArticleViewerFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(ArticleViewerFragment instance, ThemeManager themeManager) {
    // This is a direct field write, so themeManager must be accessible from this package. The
    // field stays unset until this method runs.
    instance.themeManager = themeManager;
  }
}
