package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to act as a type-safe key for the given value.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A shrinker may update this string when it renames the class.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionsViewModel";
}
