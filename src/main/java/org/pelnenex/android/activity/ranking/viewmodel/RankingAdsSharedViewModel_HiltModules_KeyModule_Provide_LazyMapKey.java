/*
 * Holds the same class name as the binds key and serves as the lazy key for the key module's
 * entry, so both maps use matching keys.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingAdsSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.ranking.viewmodel.RankingAdsSharedViewModel";
}
