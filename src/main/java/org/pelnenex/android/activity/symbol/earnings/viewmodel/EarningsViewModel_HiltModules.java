/*
 * Registers EarningsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule is installed in ViewModelComponent and puts the view model into a map keyed by its
 * class. KeyModule is installed in ActivityRetainedComponent and adds the same class key to the
 * HiltViewModelMap key set.
 */
package org.pelnenex.android.activity.symbol.earnings.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EarningsViewModel.class
)
public final class EarningsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EarningsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarningsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EarningsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's class key matters to the key set; the Boolean value is a fixed marker.
      return true;
    }
  }
}
