/*
 * Dagger factory for MarketSharedFilterTabViewModel, which takes no constructor arguments. Every
 * get() creates a new view model.
 */
package org.pelnenex.android.activity.market.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketSharedFilterTabViewModel_Factory implements Factory<MarketSharedFilterTabViewModel> {
  @Override
  public MarketSharedFilterTabViewModel get() {
    return newInstance();
  }

  public static MarketSharedFilterTabViewModel newInstance() {
    return new MarketSharedFilterTabViewModel();
  }

  /**
   * Lazily built single factory. Sharing it is harmless because the factory keeps no fields.
   */
  private static final class InstanceHolder {
    static final MarketSharedFilterTabViewModel_Factory INSTANCE = new MarketSharedFilterTabViewModel_Factory();
  }
}
