/*
 * Stores FeatureFlagsViewModel's fully qualified class name as a string, giving the name behind
 * BindsModule's lazy class key.
 */
package org.pelnenex.android.activity.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeatureFlagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.activity.FeatureFlagsViewModel";
}
