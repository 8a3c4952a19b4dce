/*
 * Registers ComposeViewModel with Hilt's view-model lookup through two nested Dagger modules.
 * BindsModule is installed in ViewModelComponent and binds the view model into the Hilt view-model
 * map, keyed lazily by its class. KeyModule is installed in ActivityRetainedComponent and adds the
 * same class key to the HiltViewModelMap key set with the value true.
 */
package org.pelnenex.android.activity.compose;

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
    topLevelClass = ComposeViewModel.class
)
public final class ComposeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ComposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComposeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ComposeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
