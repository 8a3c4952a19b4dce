/*
 * Holds the same name as the binds key, so the key set and the instance map share one key.
 */
package org.pelnenex.android.activity.referrals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReferralsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String VALUE = "org.pelnenex.android.activity.referrals.ReferralsViewModel";
}
