/*
 * Registers HomeBannerAdViewModel with Hilt's view model map in two parts. BindsModule, installed
 * in the view model component, binds the class into the map under its lazy class key. KeyModule,
 * installed in the singleton component, adds the same key to the key set that Hilt checks for view
 * models.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.viewmodel;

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
    topLevelClass = HomeBannerAdViewModel.class
)
public final class HomeBannerAdViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HomeBannerAdViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeBannerAdViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomeBannerAdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a constant true, because the key set is built from the keys and the value
      // itself is not used.
      return true;
    }
  }
}
