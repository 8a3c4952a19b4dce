/*
 * Holds, as a string, the fully qualified class name that KeyModule.provide uses as its lazy map
 * key.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RepresentativeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.representativeBadge.ui.RepresentativeViewModel";
}
