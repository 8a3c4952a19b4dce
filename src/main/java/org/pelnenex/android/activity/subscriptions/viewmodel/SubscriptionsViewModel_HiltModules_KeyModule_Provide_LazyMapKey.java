package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to act as a type-safe key for the given value.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified class name.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionsViewModel";
}
