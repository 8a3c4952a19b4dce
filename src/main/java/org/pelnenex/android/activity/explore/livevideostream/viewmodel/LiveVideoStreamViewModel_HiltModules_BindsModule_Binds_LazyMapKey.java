/*
 * Holds the fully qualified name of LiveVideoStreamViewModel as a plain string for the
 * binds-module map key. Shrinking tools can rewrite it when they rename the class.
 */
package org.pelnenex.android.activity.explore.livevideostream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LiveVideoStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String qualifiedName = "org.pelnenex.android.activity.explore.livevideostream.viewmodel.LiveVideoStreamViewModel";
}
