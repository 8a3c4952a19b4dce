/*
 * Supplies PriceAlertMapperImpl objects, which need no dependencies: get only delegates to
 * newInstance, which calls the no-argument constructor, so each call yields a new mapper.
 */
package org.pelnenex.android.activity.pricealert.managealert.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceAlertMapperImpl_Factory implements Factory<PriceAlertMapperImpl> {
  @Override
  public PriceAlertMapperImpl get() {
    return newInstance();
  }

  public static PriceAlertMapperImpl newInstance() {
    return new PriceAlertMapperImpl();
  }

  /**
   * Holder idiom: the JVM creates the single shared factory only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final PriceAlertMapperImpl_Factory INSTANCE = new PriceAlertMapperImpl_Factory();
  }
}
