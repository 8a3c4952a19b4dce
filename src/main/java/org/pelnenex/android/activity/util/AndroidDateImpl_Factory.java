/*
 * Builds AndroidDateImpl for Dagger; it has no dependencies, so get() and newInstance() both just
 * call the no-argument constructor, and each call returns a new object.
 */
package org.pelnenex.android.activity.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidDateImpl_Factory implements Factory<AndroidDateImpl> {
  @Override
  public AndroidDateImpl get() {
    return newInstance();
  }

  public static AndroidDateImpl newInstance() {
    return new AndroidDateImpl();
  }

  // The nested holder class is only initialized on first access, so the shared factory INSTANCE is
  // created lazily by the JVM's class initialization.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    static final AndroidDateImpl_Factory INSTANCE = new AndroidDateImpl_Factory();
  }
}
