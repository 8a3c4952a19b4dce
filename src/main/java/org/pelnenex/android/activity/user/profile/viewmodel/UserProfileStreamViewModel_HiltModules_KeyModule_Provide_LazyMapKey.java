/*
 * Keeps UserProfileStreamViewModel's full class name as text for the KeyModule lazy class key, so
 * the key can name the class without loading it.
 */
package org.pelnenex.android.activity.user.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserProfileStreamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.user.profile.viewmodel.UserProfileStreamViewModel";

}
