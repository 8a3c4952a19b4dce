package org.pelnenex.android.activity.account.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Class name of {@link EmailVerifyPopupViewModel}, used as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class EmailVerifyPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Spelled the same as the binds-module key, and each must equal the view model's fully qualified
   * class name.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.account.ui.EmailVerifyPopupViewModel";
}
