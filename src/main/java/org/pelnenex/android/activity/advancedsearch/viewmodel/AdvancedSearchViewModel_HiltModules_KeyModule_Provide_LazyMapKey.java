/*
 * Class-name text used as the lazy map key for KeyModule's key-set entry, matching the BindsModule
 * key.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AdvancedSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.advancedsearch.viewmodel.AdvancedSearchViewModel";
}
