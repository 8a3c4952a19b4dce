/*
 * Holds two Hilt modules for RepresentativeViewModel, each keyed by the ViewModel's class.
 * BindsModule, in ViewModelComponent, adds the instance to the map marked HiltViewModelMap.
 * KeyModule, in ActivityRetainedComponent, adds a true entry to the HiltViewModelMap key set.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RepresentativeViewModel.class
)
public final class RepresentativeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RepresentativeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RepresentativeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RepresentativeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
