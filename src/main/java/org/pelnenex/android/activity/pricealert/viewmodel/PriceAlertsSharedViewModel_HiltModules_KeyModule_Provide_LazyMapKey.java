/*
 * Holds the class name string used as the lazy map key for the KeyModule key-set entry; it matches
 * the BindsModule key string.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PriceAlertsSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String mapKey = "org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel";
}
