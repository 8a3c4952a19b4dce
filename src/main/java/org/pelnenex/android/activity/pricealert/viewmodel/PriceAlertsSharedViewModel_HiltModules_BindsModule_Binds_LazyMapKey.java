/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule
 * binding, so the map is keyed by this string rather than by a Class object.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PriceAlertsSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String mapKey = "org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel";
}
