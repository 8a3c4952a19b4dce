/*
 * Fully qualified UserViewModel name serving as the key-set map key. Rewritable if a shrinker
 * renames the class.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.viewmodel.UserViewModel";
}
