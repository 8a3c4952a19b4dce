/*
 * Dagger factory that makes a LocaleManagerUtilsImpl with its no-argument constructor; get() and
 * newInstance each return a new instance per call.
 */
package org.pelnenex.android.activity.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleManagerUtilsImpl_Factory implements Factory<LocaleManagerUtilsImpl> {
  @Override
  public LocaleManagerUtilsImpl get() {
    return newInstance();
  }

  public static LocaleManagerUtilsImpl newInstance() {
    return new LocaleManagerUtilsImpl();
  }

  /**
   * The JVM builds this single stateless factory only when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final LocaleManagerUtilsImpl_Factory INSTANCE = new LocaleManagerUtilsImpl_Factory();
  }
}
