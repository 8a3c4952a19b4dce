/*
 * Stores the CompetitionViewModel class name as a string for the lazy key of the KeyModule key-set
 * entry.
 */
package org.pelnenex.android.activity.competition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CompetitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String CLASS_NAME = "org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel";
}
