/*
 * Hilt modules that register PollTabbedComponentViewModel under its class key. KeyModule puts the
 * class into the view model key set for the activity-retained component. BindsModule maps that
 * same key to the concrete instance in the view model component.
 */
package org.pelnenex.android.activity.poll.viewmodel;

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
    topLevelClass = PollTabbedComponentViewModel.class
)
public final class PollTabbedComponentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PollTabbedComponentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence marker; the map key, not this value, records the view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PollTabbedComponentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PollTabbedComponentViewModel vm);
  }
}
