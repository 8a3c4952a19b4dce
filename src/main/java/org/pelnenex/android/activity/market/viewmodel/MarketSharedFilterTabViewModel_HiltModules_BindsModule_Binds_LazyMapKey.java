/*
 * Holds the fully qualified class name used as the lazy map key for the view model's binding.
 */
package org.pelnenex.android.activity.market.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MarketSharedFilterTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.market.viewmodel.MarketSharedFilterTabViewModel";
}
