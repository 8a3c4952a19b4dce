/*
 * Dagger factory for the package-manager utility. get delegates to newInstance, which builds a new
 * instance with the no-argument constructor on each call, because the class takes no dependencies.
 */
package org.pelnenex.android.activity.uiutility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageManagerUtilityImpl_Factory implements Factory<PackageManagerUtilityImpl> {
  @Override
  public PackageManagerUtilityImpl get() {
    return newInstance();
  }

  public static PackageManagerUtilityImpl newInstance() {
    return new PackageManagerUtilityImpl();
  }

  /**
   * Holder-class idiom: the shared factory is created only when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final PackageManagerUtilityImpl_Factory INSTANCE = new PackageManagerUtilityImpl_Factory();
  }
}
