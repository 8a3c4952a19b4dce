/*
 * Holds EmailVerificationCodeViewModel's fully qualified class name as the lazy key for the
 * KeyModule entry. It must match the BindsModule counterpart's string.
 */
package org.pelnenex.android.activity.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EmailVerificationCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.onboarding.EmailVerificationCodeViewModel";
}
