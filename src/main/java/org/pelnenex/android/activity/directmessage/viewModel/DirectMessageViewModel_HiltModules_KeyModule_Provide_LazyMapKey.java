/*
 * Holds the view model class name used as the lazy class key for KeyModule's provide entry. It
 * matches the string kept for BindsModule's entry.
 */
package org.pelnenex.android.activity.directmessage.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DirectMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.directmessage.viewModel.DirectMessageViewModel";
}
