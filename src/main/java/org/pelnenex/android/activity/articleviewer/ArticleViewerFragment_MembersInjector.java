package org.pelnenex.android.activity.articleviewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class ArticleViewerFragment_MembersInjector implements MembersInjector<ArticleViewerFragment> {
  /**
   * Writes the field directly, so themeManager must stay non-private and visible within this
   * package.
   */
  public static void injectThemeManager(ArticleViewerFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
