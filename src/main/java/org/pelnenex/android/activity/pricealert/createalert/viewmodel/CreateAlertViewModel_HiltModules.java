/*
 * Registers CreateAlertViewModel with Hilt's view model lookup through two modules, both keyed by
 * the view model class.
 */
package org.pelnenex.android.activity.pricealert.createalert.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateAlertViewModel.class
)
public final class CreateAlertViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts the view model into the ViewModelComponent's map of ViewModel bindings under its class
     * key, so that component's dependencies are used to build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateAlertViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateAlertViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CreateAlertViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks membership; this key set sits in the ActivityRetainedComponent.
      return true;
    }
  }
}
