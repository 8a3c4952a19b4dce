/*
 * Carries SplashScreenViewModel's fully qualified name as the string form of the class key for the
 * BindsModule map entry.
 */
package org.pelnenex.android.activity.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.activity.viewmodel.SplashScreenViewModel";
}
