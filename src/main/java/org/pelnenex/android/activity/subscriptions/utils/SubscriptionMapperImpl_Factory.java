/*
 * Supplies SubscriptionMapperImpl instances to the injector; with no constructor arguments, get()
 * just forwards to newInstance.
 */
package org.pelnenex.android.activity.subscriptions.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionMapperImpl_Factory implements Factory<SubscriptionMapperImpl> {
  @Override
  public SubscriptionMapperImpl get() {
    // A new mapper is created on each call, and nothing is cached here.
    return newInstance();
  }

  public static SubscriptionMapperImpl newInstance() {
    return new SubscriptionMapperImpl();
  }

  private static final class InstanceHolder {
    static final SubscriptionMapperImpl_Factory INSTANCE = new SubscriptionMapperImpl_Factory();
  }
}
