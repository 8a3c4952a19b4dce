/*
 * Holds TrendingViewModel's fully qualified class name as a string, naming the lazy class key of
 * KeyModule's map entry.
 */
package org.pelnenex.android.activity.home.trending.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TrendingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.home.trending.viewmodel" + "." + "TrendingViewModel";
}
