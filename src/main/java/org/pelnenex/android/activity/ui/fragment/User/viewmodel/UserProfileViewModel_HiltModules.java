/*
 * Registers UserProfileViewModel with Hilt in two parts. BindsModule adds the instance to the
 * HiltViewModelMap multibinding within ViewModelComponent. KeyModule marks the class as present in
 * the HiltViewModelMap.KeySet map within ActivityRetainedComponent.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserProfileViewModel.class
)
public final class UserProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UserProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the class key carries meaning here; the true value just makes an entry exist in the key
     * set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UserProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
