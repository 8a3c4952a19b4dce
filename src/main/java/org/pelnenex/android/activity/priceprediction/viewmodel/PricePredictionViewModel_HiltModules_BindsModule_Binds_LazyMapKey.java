/*
 * Stores the class name string used as the lazy map key for the BindsModule binding of
 * PricePredictionViewModel.
 */
package org.pelnenex.android.activity.priceprediction.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PricePredictionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String mapKey = "org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel";
}
