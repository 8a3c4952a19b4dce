/*
 * String form of SplashScreenViewModel's class key for KeyModule's key-set entry; it names the
 * same class as the BindsModule key.
 */
package org.pelnenex.android.activity.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.activity.viewmodel.SplashScreenViewModel";
}
