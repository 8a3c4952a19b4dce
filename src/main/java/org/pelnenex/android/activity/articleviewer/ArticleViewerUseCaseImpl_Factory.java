/*
 * Supplies an ArticleViewerUseCaseImpl, which takes no dependencies. get delegates to newInstance,
 * so every call returns a new use case.
 */
package org.pelnenex.android.activity.articleviewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleViewerUseCaseImpl_Factory implements Factory<ArticleViewerUseCaseImpl> {
  @Override
  public ArticleViewerUseCaseImpl get() {
    return newInstance();
  }

  public static ArticleViewerUseCaseImpl newInstance() {
    return new ArticleViewerUseCaseImpl();
  }

  private static final class InstanceHolder {
    /**
     * This single factory instance is created lazily, when InstanceHolder is first initialised.
     */
    static final ArticleViewerUseCaseImpl_Factory INSTANCE = new ArticleViewerUseCaseImpl_Factory();
  }
}
