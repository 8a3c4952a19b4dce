/*
 * Holds the same fully qualified class name as the BindsModule key, here used as the lazy class
 * key string for KeyModule's key set entry.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TopDiscussionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Lazy string map key for [TopDiscussionViewModel].
   */
  public static String className = "org.pelnenex.android.activity.explore.toppost.viewmodel.TopDiscussionViewModel";
}
