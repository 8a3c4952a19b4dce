/*
 * Supplies PurchaseSubscriptionSharedViewModel instances to the injector; the view model has no
 * constructor dependencies, so get() delegates straight to newInstance.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseSubscriptionSharedViewModel_Factory implements Factory<PurchaseSubscriptionSharedViewModel> {
  @Override
  public PurchaseSubscriptionSharedViewModel get() {
    // Every call yields a distinct view model object, and the factory holds no instance of its
    // own.
    return newInstance();
  }

  public static PurchaseSubscriptionSharedViewModel newInstance() {
    return new PurchaseSubscriptionSharedViewModel();
  }

  private static final class InstanceHolder {
    static final PurchaseSubscriptionSharedViewModel_Factory INSTANCE = new PurchaseSubscriptionSharedViewModel_Factory();
  }
}
