/*
 * Holds the fully qualified name of HomeViewModel, the string form of the class key used by the
 * BindsModule map entry.
 */
package org.pelnenex.android.activity.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.activity.viewmodel.HomeViewModel";
}
