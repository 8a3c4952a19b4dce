package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to act as a type-safe key for the given value.
 */
@IdentifierNameString
@DaggerGenerated
public final class PurchaseSubscriptionSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Marked so a shrinker that renames the class can rewrite this string.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel";
}
