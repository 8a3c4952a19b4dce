/*
 * Holds SearchViewModel's fully qualified name as the lazy key for KeyModule's key-set entry, the
 * same string as BindsModule's key.
 */
package org.pelnenex.android.activity.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String searchViewModelClassName = "org.pelnenex.android.activity.search.viewmodel.SearchViewModel";
}
