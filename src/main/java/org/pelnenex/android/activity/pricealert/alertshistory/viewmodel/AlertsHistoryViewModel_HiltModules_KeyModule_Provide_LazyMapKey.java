/*
 * Holds the view model's fully qualified class name as the lazy map key for KeyModule's key set
 * entry; it must match the class's real name.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AlertsHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.pricealert.alertshistory.viewmodel.AlertsHistoryViewModel";
}
