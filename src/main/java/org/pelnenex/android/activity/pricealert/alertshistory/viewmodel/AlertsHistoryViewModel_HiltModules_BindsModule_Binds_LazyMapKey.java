/*
 * Holds the view model's fully qualified class name, the lazy map key for BindsModule's binding;
 * it must match the class's real name.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AlertsHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.pricealert.alertshistory.viewmodel.AlertsHistoryViewModel";
}
