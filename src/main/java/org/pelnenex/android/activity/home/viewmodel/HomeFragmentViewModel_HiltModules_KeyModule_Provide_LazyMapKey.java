/*
 * Holds HomeFragmentViewModel's fully qualified class name, naming the lazy class key of
 * KeyModule's entry.
 */
package org.pelnenex.android.activity.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class HomeFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.home.viewmodel" + "." + "HomeFragmentViewModel";
}
