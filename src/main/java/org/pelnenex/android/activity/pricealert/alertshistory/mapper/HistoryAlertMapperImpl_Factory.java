/*
 * Dagger factory for HistoryAlertMapperImpl, which takes no dependencies: get() delegates to
 * newInstance, so each call constructs a new mapper.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryAlertMapperImpl_Factory implements Factory<HistoryAlertMapperImpl> {
  @Override
  public HistoryAlertMapperImpl get() {
    return newInstance();
  }

  public static HistoryAlertMapperImpl newInstance() {
    return new HistoryAlertMapperImpl();
  }

  private static final class InstanceHolder {
    /**
     * Single shared factory, created lazily the first time the holder class is loaded.
     */
    static final HistoryAlertMapperImpl_Factory INSTANCE = new HistoryAlertMapperImpl_Factory();
  }
}
