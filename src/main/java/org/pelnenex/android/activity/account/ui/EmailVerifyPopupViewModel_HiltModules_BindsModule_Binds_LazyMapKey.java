package org.pelnenex.android.activity.account.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Class name of {@link EmailVerifyPopupViewModel}, used as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class EmailVerifyPopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name exactly, because it is used as a map
   * key.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.account.ui.EmailVerifyPopupViewModel";
}
