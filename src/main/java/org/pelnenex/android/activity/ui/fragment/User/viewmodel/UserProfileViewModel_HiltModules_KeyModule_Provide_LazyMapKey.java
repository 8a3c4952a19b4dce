/*
 * Stores the fully qualified class name of UserProfileViewModel as the string that keys the
 * KeyModule entry in the KeySet map.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.ui.fragment.User.viewmodel.UserProfileViewModel";
}
