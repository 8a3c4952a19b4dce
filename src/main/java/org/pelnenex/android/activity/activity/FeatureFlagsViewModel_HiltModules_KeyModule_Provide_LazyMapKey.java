/*
 * Stores FeatureFlagsViewModel's fully qualified class name as a string, giving the name behind
 * KeyModule's lazy class key.
 */
package org.pelnenex.android.activity.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeatureFlagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.activity.FeatureFlagsViewModel";
}
