package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same key as the binds module's; both must match the qualified class name.
 */
@DaggerGenerated
@IdentifierNameString
public final class AccountsToFollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name of the view model, used as a lazy map key.
   */
  public static String viewModelKey = "org.pelnenex.android.activity.viewmodel.onboarding.AccountsToFollowViewModel";
}
