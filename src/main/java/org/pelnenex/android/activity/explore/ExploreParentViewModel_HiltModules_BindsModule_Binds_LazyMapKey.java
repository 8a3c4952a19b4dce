/*
 * Holds the view model's fully qualified class name, used as the lazy map key for BindsModule's
 * binding.
 */
package org.pelnenex.android.activity.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ExploreParentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.explore.ExploreParentViewModel";
}
