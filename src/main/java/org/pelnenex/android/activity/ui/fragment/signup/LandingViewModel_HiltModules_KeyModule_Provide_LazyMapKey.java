/*
 * Holds LandingViewModel's fully qualified class name as a string for the lazy map key of the key
 * module.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.ui.fragment.signup.LandingViewModel";
}
