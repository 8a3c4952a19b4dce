/*
 * Holds the view model's fully qualified class name as a string, the key text for KeyModule's lazy
 * class-keyed map entry.
 */
package org.pelnenex.android.activity.explore.accountstofollow;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AccountsToFollowViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowViewModelV2";
}
