package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Must stay the exact fully qualified class name for the lookup to match.
 */
@DaggerGenerated
@IdentifierNameString
public final class SignupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name of the view model, used as a lazy map key.
   */
  public static String viewModelKey = "org.pelnenex.android.activity.viewmodel.onboarding.SignupViewModel";
}
