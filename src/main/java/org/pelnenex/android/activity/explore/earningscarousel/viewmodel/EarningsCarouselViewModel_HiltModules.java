/*
 * Registers EarningsCarouselViewModel with Hilt's view model lookup through two nested modules
 * that both use the same class key.
 */
package org.pelnenex.android.activity.explore.earningscarousel.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = EarningsCarouselViewModel.class
)
public final class EarningsCarouselViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, this module binds the concrete view model as a ViewModel
   * entry in the Hilt view model map, keyed by its class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EarningsCarouselViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarningsCarouselViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent, this module adds the same class key to the key set
   * with the value true. This matches the map entry the binds module contributes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EarningsCarouselViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
