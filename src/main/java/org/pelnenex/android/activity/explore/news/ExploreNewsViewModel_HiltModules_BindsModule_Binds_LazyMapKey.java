/*
 * Holds ExploreNewsViewModel's fully qualified name as a string for the lazy class key of the
 * BindsModule map entry.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ExploreNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "org.pelnenex.android.activity.explore.news.ExploreNewsViewModel";
}
