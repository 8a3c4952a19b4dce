/*
 * Dagger factory for the KeyModule marker entry of ExploreNewsViewModel. get boxes the true
 * returned by provide, which only forwards to KeyModule.provide.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExploreNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ExploreNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built only when this nested holder class is first initialised, as the
   * language does for nested classes.
   */
  private static final class InstanceHolder {
    static final ExploreNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
