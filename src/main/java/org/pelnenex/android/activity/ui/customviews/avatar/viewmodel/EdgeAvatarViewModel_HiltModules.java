/*
 * Registers EdgeAvatarViewModel with Hilt's view model map. BindsModule, installed in the
 * ViewModelComponent, binds the view model into the map under its class key. KeyModule, installed
 * in the ActivityRetainedComponent, adds the same class key to the key set.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = EdgeAvatarViewModel.class
)
public final class EdgeAvatarViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EdgeAvatarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EdgeAvatarViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EdgeAvatarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the class key is what records the view model in the key set.
      return true;
    }
  }
}
