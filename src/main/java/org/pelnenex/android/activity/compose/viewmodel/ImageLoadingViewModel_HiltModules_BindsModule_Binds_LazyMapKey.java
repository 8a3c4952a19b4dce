/*
 * Holds ImageLoadingViewModel's fully qualified name, used as the lazy string key for the
 * BindsModule map entry.
 */
package org.pelnenex.android.activity.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ImageLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.compose.viewmodel.ImageLoadingViewModel";
}
