/*
 * Fully qualified UserViewModel name used as the map key string. Shrinkers that rename the class
 * can rewrite it.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.viewmodel.UserViewModel";
}
