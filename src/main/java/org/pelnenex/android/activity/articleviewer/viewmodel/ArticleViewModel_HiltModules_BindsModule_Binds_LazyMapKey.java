/*
 * Holds ArticleViewModel's fully qualified name as the lazy map key for BindsModule.binds, so it
 * must match the class's real package and name.
 */
package org.pelnenex.android.activity.articleviewer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.articleviewer.viewmodel.ArticleViewModel";
}
