/*
 * Holds the same fully qualified name as the binds key, so the key set and the instance map agree
 * on RankingViewModelV2's key.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.ranking.viewmodel.RankingViewModelV2";
}
