/*
 * Registers FeatureFlagsViewModel in Hilt's view model maps in two halves. KeyModule puts a true
 * value under the class key in the activity-retained component. BindsModule maps the same class
 * key to the view model itself in the view model component. Both entries use the
 * FeatureFlagsViewModel class key.
 */
package org.pelnenex.android.activity.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FeatureFlagsViewModel.class
)
public final class FeatureFlagsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FeatureFlagsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the FeatureFlagsViewModel that Dagger builds, typed as ViewModel so it fits the
     * map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FeatureFlagsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeatureFlagsViewModel vm);
  }
}
