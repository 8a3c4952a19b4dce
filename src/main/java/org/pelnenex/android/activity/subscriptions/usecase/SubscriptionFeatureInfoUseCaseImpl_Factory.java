/*
 * Supplies SubscriptionFeatureInfoUseCaseImpl instances to the injector; the use case takes no
 * dependencies, so get() just delegates to newInstance, which calls the no-argument constructor.
 */
package org.pelnenex.android.activity.subscriptions.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFeatureInfoUseCaseImpl_Factory implements Factory<SubscriptionFeatureInfoUseCaseImpl> {
  @Override
  public SubscriptionFeatureInfoUseCaseImpl get() {
    // Each call returns a fresh instance, and the factory keeps no state between calls.
    return newInstance();
  }

  public static SubscriptionFeatureInfoUseCaseImpl newInstance() {
    return new SubscriptionFeatureInfoUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final SubscriptionFeatureInfoUseCaseImpl_Factory INSTANCE = new SubscriptionFeatureInfoUseCaseImpl_Factory();
  }
}
