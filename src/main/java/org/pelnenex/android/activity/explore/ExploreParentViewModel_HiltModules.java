/*
 * Hilt modules that register ExploreParentViewModel by class key. BindsModule, in the view model
 * component, puts the view model into the Hilt view model map. KeyModule, in the activity retained
 * component, adds an entry for the same key to the key set, so the class is known as a Hilt view
 * model there.
 */
package org.pelnenex.android.activity.explore;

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
    topLevelClass = ExploreParentViewModel.class
)
public final class ExploreParentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ExploreParentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreParentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ExploreParentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
