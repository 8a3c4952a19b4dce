/*
 * Registers UserProfileStreamViewModel with Hilt's view model support through two modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into the map keyed by its
 * class. KeyModule, installed in ActivityRetainedComponent, adds an entry under the same class key
 * to the key set.
 */
package org.pelnenex.android.activity.user.profile.viewmodel;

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

@OriginatingElement(topLevelClass = UserProfileStreamViewModel.class)
public final class UserProfileStreamViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UserProfileStreamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserProfileStreamViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(UserProfileStreamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry; the presence of the class key is what the key set records.
      return true;
    }
  }
}
