/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule entry.
 * The string must match ExperienceChangeViewModel's real name.
 */
package org.pelnenex.android.activity.home.experience.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ExperienceChangeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel";
}
