package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Must stay the exact fully qualified class name, so renaming shrinkers can rewrite it.
 */
@DaggerGenerated
@IdentifierNameString
public final class AccountsToFollowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name of the view model, used as a lazy map key.
   */
  public static String viewModelKey = "org.pelnenex.android.activity.viewmodel.onboarding.AccountsToFollowViewModel";
}
