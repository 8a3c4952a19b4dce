/*
 * Registers WatchlistViewModel with Hilt's view model lookup through two nested modules. One binds
 * the class into the view model map in the ViewModelComponent, and the other marks the class as
 * present in the key set installed in the ActivityRetainedComponent.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel;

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
    topLevelClass = WatchlistViewModel.class
)
public final class WatchlistViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(WatchlistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WatchlistViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The returned true is only a marker; what matters is the map entry keyed by
     * WatchlistViewModel.class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WatchlistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
