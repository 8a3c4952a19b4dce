package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to act as a type-safe key for the given value.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class name as a string, kept in step with renames by the shrinker.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionDetailsViewModel";
}
