/*
 * Fully qualified name of RankingViewModelV2, used as the lazy key for the binds module's map
 * entry.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.ranking.viewmodel.RankingViewModelV2";
}
