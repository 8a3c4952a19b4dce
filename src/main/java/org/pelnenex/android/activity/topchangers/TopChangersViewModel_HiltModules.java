/*
 * Registers TopChangersViewModel with Hilt's view model maps. KeyModule, in the activity-retained
 * component, puts a true entry keyed by the view model class into the key set map. BindsModule, in
 * the view model component, binds the injected view model into the HiltViewModelMap under that
 * same class key.
 */
package org.pelnenex.android.activity.topchangers;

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
    topLevelClass = TopChangersViewModel.class
)
public final class TopChangersViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TopChangersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TopChangersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopChangersViewModel vm);
  }
}
