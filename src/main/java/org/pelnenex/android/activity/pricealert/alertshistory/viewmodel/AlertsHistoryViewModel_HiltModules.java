/*
 * Hilt modules that register AlertsHistoryViewModel for Hilt's view model lookup: KeyModule adds
 * the class to the key set in the activity-retained component, and BindsModule maps the same class
 * key to the view model instance in the view model component.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AlertsHistoryViewModel.class)
public final class AlertsHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AlertsHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model under the ViewModel type, keyed by its class, so Hilt's
     * factory can find it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AlertsHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlertsHistoryViewModel vm);
  }
}
