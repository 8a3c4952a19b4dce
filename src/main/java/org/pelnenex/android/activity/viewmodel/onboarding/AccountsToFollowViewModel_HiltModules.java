/*
 * Registers AccountsToFollowViewModel with Hilt through two map contributions keyed by its class.
 * BindsModule, installed in the ViewModel component, exposes the view model as a ViewModel in the
 * HiltViewModelMap. KeyModule, installed in the activity-retained component, adds a marker entry
 * for the same class to the key set.
 */
package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AccountsToFollowViewModel.class
)
public final class AccountsToFollowViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AccountsToFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountsToFollowViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AccountsToFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; the class key is what this entry contributes.
      return true;
    }
  }
}
