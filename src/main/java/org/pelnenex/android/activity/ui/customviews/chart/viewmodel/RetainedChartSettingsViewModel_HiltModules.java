/*
 * Registers RetainedChartSettingsViewModel with Hilt's view model map. KeyModule, installed in the
 * activity-retained component, adds the class to the HiltViewModelMap key set. BindsModule,
 * installed in the view model component, maps the same class key to the instance as a ViewModel.
 * Both entries use LazyClassKey.
 */
package org.pelnenex.android.activity.ui.customviews.chart.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RetainedChartSettingsViewModel.class
)
public final class RetainedChartSettingsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RetainedChartSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks membership; the class key carries the meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RetainedChartSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RetainedChartSettingsViewModel vm);
  }
}
