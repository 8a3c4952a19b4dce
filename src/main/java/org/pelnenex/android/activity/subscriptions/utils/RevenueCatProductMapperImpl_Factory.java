/*
 * Supplies RevenueCatProductMapperImpl instances to the injector; the mapper takes no constructor
 * arguments, so get() simply delegates to newInstance.
 */
package org.pelnenex.android.activity.subscriptions.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevenueCatProductMapperImpl_Factory implements Factory<RevenueCatProductMapperImpl> {
  @Override
  public RevenueCatProductMapperImpl get() {
    // No state is kept between calls, so every call builds a separate mapper.
    return newInstance();
  }

  public static RevenueCatProductMapperImpl newInstance() {
    return new RevenueCatProductMapperImpl();
  }

  private static final class InstanceHolder {
    static final RevenueCatProductMapperImpl_Factory INSTANCE = new RevenueCatProductMapperImpl_Factory();
  }
}
