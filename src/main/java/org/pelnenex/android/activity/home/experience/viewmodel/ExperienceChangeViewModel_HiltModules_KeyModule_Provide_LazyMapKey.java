/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule key-set entry.
 * It is the same string as the BindsModule key, so both entries name one view model.
 */
package org.pelnenex.android.activity.home.experience.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ExperienceChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel";
}
