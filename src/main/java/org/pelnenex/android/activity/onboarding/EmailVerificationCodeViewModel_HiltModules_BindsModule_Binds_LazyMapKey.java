/*
 * Holds the fully qualified name of EmailVerificationCodeViewModel, marked by the annotation as a
 * class name. It serves as the lazy key for the BindsModule map entry.
 */
package org.pelnenex.android.activity.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EmailVerificationCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.onboarding.EmailVerificationCodeViewModel";
}
