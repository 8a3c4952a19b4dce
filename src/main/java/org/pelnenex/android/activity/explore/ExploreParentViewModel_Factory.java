/*
 * Dagger factory for ExploreParentViewModel, which has no constructor arguments; get() delegates
 * to newInstance and returns a new view model on every call.
 */
package org.pelnenex.android.activity.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreParentViewModel_Factory implements Factory<ExploreParentViewModel> {
  @Override
  public ExploreParentViewModel get() {
    return newInstance();
  }

  public static ExploreParentViewModel newInstance() {
    return new ExploreParentViewModel();
  }

  /**
   * Single factory instance, built by the JVM only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ExploreParentViewModel_Factory INSTANCE = new ExploreParentViewModel_Factory();
  }
}
