/*
 * Creates WatchlistConverterImpl, which needs no dependencies; get simply delegates to
 * newInstance, so every call returns a new converter.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchlistConverterImpl_Factory implements Factory<WatchlistConverterImpl> {
  @Override
  public WatchlistConverterImpl get() {
    return newInstance();
  }

  /**
   * Static entry point that takes no arguments and needs no factory object.
   */
  public static WatchlistConverterImpl newInstance() {
    return new WatchlistConverterImpl();
  }

  private static final class InstanceHolder {
    static final WatchlistConverterImpl_Factory INSTANCE = new WatchlistConverterImpl_Factory();
  }
}
