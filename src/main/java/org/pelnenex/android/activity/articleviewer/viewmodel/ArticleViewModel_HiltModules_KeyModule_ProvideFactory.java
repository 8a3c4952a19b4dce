/*
 * Exposes KeyModule.provide through Dagger's Factory interface, so ArticleViewModel's key-set
 * entry is supplied like any other binding. get() returns the static result boxed as a Boolean.
 */
package org.pelnenex.android.activity.articleviewer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ArticleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when this holder class is first loaded. The factory keeps
   * no state.
   */
  private static final class InstanceHolder {
    static final ArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
