/*
 * Registers EarningsCalendarMainViewModelV2 with Hilt's view model lookup through two nested
 * modules that both key their entry by the same view model class.
 */
package org.pelnenex.android.activity.explore.earningscalendar.viewmodel;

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
    topLevelClass = EarningsCalendarMainViewModelV2.class
)
public final class EarningsCalendarMainViewModelV2_HiltModules {
  /**
   * Installed in ViewModelComponent, this module binds the concrete view model as a ViewModel
   * entry in the Hilt view model map. A lookup by its class key then resolves to this type.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EarningsCalendarMainViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarningsCalendarMainViewModelV2 vm);
  }

  /**
   * Installed in ActivityRetainedComponent, this module adds the same class key to the key set
   * with the value true. Both modules use the identical class key, so the map entry and the
   * key-set entry line up.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EarningsCalendarMainViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
