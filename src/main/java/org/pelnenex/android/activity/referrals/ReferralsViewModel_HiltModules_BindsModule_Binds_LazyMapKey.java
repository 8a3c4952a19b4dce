/*
 * Fully qualified name of ReferralsViewModel, used as the lazy key for the binds entry.
 */
package org.pelnenex.android.activity.referrals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReferralsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.referrals.ReferralsViewModel";
}
