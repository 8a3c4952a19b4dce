/*
 * Holds ManageAlertsViewModel's fully qualified class name, the key for BindsModule's map entry;
 * IdentifierNameString lets a code shrinker rewrite the string when the class is renamed.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ManageAlertsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.pricealert.managealert.viewmodel.ManageAlertsViewModel";
}
