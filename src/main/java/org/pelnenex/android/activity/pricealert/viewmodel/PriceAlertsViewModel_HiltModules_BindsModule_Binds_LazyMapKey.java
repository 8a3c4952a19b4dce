/*
 * Keeps the class name string that serves as the lazy map key of the BindsModule binding for
 * PriceAlertsViewModel.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PriceAlertsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String mapKey = "org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsViewModel";
}
