/*
 * Holds SettingsMenuViewModel's fully qualified class name as the string key for BindsModule's
 * lazy class-keyed map entry.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "org.pelnenex.android.activity.ui.fragment.Settings.viewmodel.SettingsMenuViewModel";
}
