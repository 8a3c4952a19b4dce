/*
 * Dagger factory for EntitlementsManagerImpl, which takes no dependencies, so get() and
 * newInstance just call its no-argument constructor and return a new object each time.
 */
package org.pelnenex.android.activity.entitlements.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntitlementsManagerImpl_Factory implements Factory<EntitlementsManagerImpl> {
  @Override
  public EntitlementsManagerImpl get() {
    return newInstance();
  }

  public static EntitlementsManagerImpl newInstance() {
    return new EntitlementsManagerImpl();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first touched, giving one lazily made
   * factory.
   */
  private static final class InstanceHolder {
    static final EntitlementsManagerImpl_Factory INSTANCE = new EntitlementsManagerImpl_Factory();
  }
}
