/*
 * Holds the fully qualified CompetitionViewModel class name as a string, used as the lazy key of
 * the BindsModule map entry.
 */
package org.pelnenex.android.activity.competition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String CLASS_NAME = "org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel";
}
