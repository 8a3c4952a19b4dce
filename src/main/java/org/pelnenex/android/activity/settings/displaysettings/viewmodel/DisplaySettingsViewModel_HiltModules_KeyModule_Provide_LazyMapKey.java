/*
 * Holds the view model's fully qualified class name as a string, which serves as the lazy map key
 * for KeyModule's entry.
 */
package org.pelnenex.android.activity.settings.displaysettings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DisplaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "org.pelnenex.android.activity.settings.displaysettings.viewmodel.DisplaySettingsViewModel";
}
