/*
 * Fully qualified VideoSharedViewModel class name used as the key-set map key. Kept matchable by
 * class-renaming shrinkers.
 */
package org.pelnenex.android.activity.video.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VideoSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel";
}
