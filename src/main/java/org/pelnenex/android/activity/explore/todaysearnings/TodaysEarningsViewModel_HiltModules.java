/*
 * Registers TodaysEarningsViewModel with Hilt's view-model support in two parts. BindsModule,
 * installed in ViewModelComponent, adds the view model to a ViewModel map lazily keyed by its
 * class. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set.
 */
package org.pelnenex.android.activity.explore.todaysearnings;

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

@OriginatingElement(
    topLevelClass = TodaysEarningsViewModel.class
)
public final class TodaysEarningsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds rather than provides: the view model itself is bound, typed as ViewModel, under its
     * class key. Hilt can then look it up among other view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TodaysEarningsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TodaysEarningsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TodaysEarningsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true. What the entry adds to the key set is the class key.
      return true;
    }
  }
}
