/*
 * Holds the fully qualified class name of EdgeAvatarViewModel as the string key for its entry in
 * the lazily keyed key set.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EdgeAvatarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel";
}
