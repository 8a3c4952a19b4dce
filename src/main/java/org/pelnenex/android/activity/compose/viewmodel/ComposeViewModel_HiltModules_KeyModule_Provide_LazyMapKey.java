/*
 * Holds ComposeViewModel's fully qualified name, used as the lazy string key for the KeyModule
 * key-set entry.
 */
package org.pelnenex.android.activity.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ComposeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel";
}
