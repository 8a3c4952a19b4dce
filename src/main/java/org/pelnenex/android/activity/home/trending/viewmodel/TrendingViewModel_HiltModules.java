/*
 * Registers TrendingViewModel with Hilt's view-model lookup through two map contributions keyed by
 * the view model's class. BindsModule, installed in ViewModelComponent, exposes the injected
 * instance under the ViewModel type. KeyModule, installed in SingletonComponent, adds the same
 * class key to the KeySet map.
 */
package org.pelnenex.android.activity.home.trending.viewmodel;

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
    topLevelClass = TrendingViewModel.class
)
public final class TrendingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TrendingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrendingViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TrendingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the entry exists to put the class key into the KeySet map.
      return true;
    }
  }
}
