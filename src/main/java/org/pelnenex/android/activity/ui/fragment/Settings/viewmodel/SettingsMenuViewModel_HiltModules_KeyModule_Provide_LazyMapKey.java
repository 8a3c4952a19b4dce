/*
 * Holds SettingsMenuViewModel's fully qualified class name as the string key for KeyModule's lazy
 * class-keyed key-set entry.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "org.pelnenex.android.activity.ui.fragment.Settings.viewmodel.SettingsMenuViewModel";
}
