package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to act as a type-safe key for the given value.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionFeatureInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A shrinker may rewrite this string when the class gets renamed.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionFeatureInfoViewModel";
}
