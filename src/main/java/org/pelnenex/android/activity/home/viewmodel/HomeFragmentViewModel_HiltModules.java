/*
 * Registers HomeFragmentViewModel with Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, contributes the injected instance as a ViewModel keyed by its class.
 * KeyModule, in SingletonComponent, contributes the same class key to the KeySet map, so both maps
 * agree on which view model this is.
 */
package org.pelnenex.android.activity.home.viewmodel;

import dagger.Module;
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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HomeFragmentViewModel.class
)
public final class HomeFragmentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a marker; the map key carries the meaning.
      return true;
    }
  }
}
