/*
 * Same class-name string as the BindsModule key, here serving KeyModule's key-set entry; both must
 * name ManageAlertsViewModel so the map and the key set line up.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ManageAlertsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.pricealert.managealert.viewmodel.ManageAlertsViewModel";
}
