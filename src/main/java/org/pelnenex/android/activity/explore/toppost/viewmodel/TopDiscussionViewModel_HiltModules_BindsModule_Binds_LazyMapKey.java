/*
 * Holds the fully qualified class name of TopDiscussionViewModel, used as the string form of
 * BindsModule's lazy class key.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TopDiscussionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Lazy string map key for [TopDiscussionViewModel].
   */
  public static String className = "org.pelnenex.android.activity.explore.toppost.viewmodel.TopDiscussionViewModel";
}
