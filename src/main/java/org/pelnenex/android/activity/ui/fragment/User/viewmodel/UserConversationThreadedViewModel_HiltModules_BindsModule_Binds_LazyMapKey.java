/*
 * Holds, as a plain string, the fully qualified name of UserConversationThreadedViewModel, which
 * lazily keys the BindsModule map entry.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserConversationThreadedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.ui.fragment.User.viewmodel.UserConversationThreadedViewModel";
}
