/*
 * Holds the view model's fully qualified name as the lazy key for the binds entry; the annotation
 * marks it as a class name so it is kept in step if the class is renamed.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingAdsSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.ranking.viewmodel.RankingAdsSharedViewModel";
}
