package org.pelnenex.android.activity.articleviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ArticleViewerFragment_GeneratedInjector {
  /**
   * Fills this fragment's fields, and injectOnce calls it at most once per instance.
   */
  void injectArticleViewerFragment(ArticleViewerFragment articleViewerFragment);
}
