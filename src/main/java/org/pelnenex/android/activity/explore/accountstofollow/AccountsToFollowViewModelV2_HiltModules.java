/*
 * Registers AccountsToFollowViewModelV2 with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, installed in the ViewModelComponent, adds the view model to a map keyed by its
 * class so Hilt's view-model factory can build it. KeyModule, installed in the
 * ActivityRetainedComponent, adds the same class key to the key set that marks which classes Hilt
 * supplies.
 */
package org.pelnenex.android.activity.explore.accountstofollow;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AccountsToFollowViewModelV2.class
)
public final class AccountsToFollowViewModelV2_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AccountsToFollowViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountsToFollowViewModelV2 vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AccountsToFollowViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
