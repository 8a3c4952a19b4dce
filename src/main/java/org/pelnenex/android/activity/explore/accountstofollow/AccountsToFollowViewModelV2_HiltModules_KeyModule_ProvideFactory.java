/*
 * Serves KeyModule's key-set entry to Dagger. get() boxes the result of provide(), which forwards
 * to KeyModule.provide() and so always yields true. The qualifier metadata ties it to the
 * HiltViewModelMap key set.
 */
package org.pelnenex.android.activity.explore.accountstofollow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountsToFollowViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AccountsToFollowViewModelV2_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created lazily when the holder class is first used.
   */
  private static final class InstanceHolder {
    static final AccountsToFollowViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountsToFollowViewModelV2_HiltModules_KeyModule_ProvideFactory();
  }
}
