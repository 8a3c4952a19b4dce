/*
 * Class-name string used as the key-set map key for MarketViewModel.
 */
package org.pelnenex.android.activity.market.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MarketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.market.viewmodel.MarketViewModel";
}
