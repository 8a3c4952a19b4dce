/*
 * Declares the entry point through which the fragment component injects an ArticleViewerFragment.
 * Hilt_ArticleViewerFragment casts its component to this interface and calls its single method
 * from injectOnce.
 */
package org.pelnenex.android.activity.articleviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticleViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArticleViewerFragment_GeneratedInjector {
  void injectArticleViewerFragment(ArticleViewerFragment articleViewerFragment);
}
