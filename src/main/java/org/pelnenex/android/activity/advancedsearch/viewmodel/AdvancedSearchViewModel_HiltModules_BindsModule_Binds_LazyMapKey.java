/*
 * Class-name text used as the lazy map key for BindsModule's binding; the annotation lets a
 * shrinker keep it in step with renames.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AdvancedSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.advancedsearch.viewmodel.AdvancedSearchViewModel";
}
