package org.pelnenex.android.activity.explore.accountstofollow;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AccountsToFollowViewModelV2.class
)
public final class AccountsToFollowViewModelV2_HiltModules {
  /**
   * Empty module; it declares no bindings here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Constant true; there is no input, so no empty or failing case.
     */
    public static boolean provide() {
      return true;
    }
  }
}
