/*
 * Builds PriceAlertsSharedViewModel instances for Dagger; the view model takes no dependencies, so
 * get() and newInstance() both just call its no-argument constructor.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceAlertsSharedViewModel_Factory implements Factory<PriceAlertsSharedViewModel> {
  @Override
  public PriceAlertsSharedViewModel get() {
    return newInstance();
  }

  public static PriceAlertsSharedViewModel newInstance() {
    return new PriceAlertsSharedViewModel();
  }

  /**
   * Lazily holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final PriceAlertsSharedViewModel_Factory INSTANCE = new PriceAlertsSharedViewModel_Factory();
  }
}
