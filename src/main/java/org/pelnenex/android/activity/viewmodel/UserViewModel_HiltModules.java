/*
 * Registers UserViewModel for Hilt. BindsModule maps the class to the injected instance inside the
 * ViewModel component. KeyModule adds the class to the key set in the activity-retained component,
 * and the Hilt ViewModel factory reads that set.
 */
package org.pelnenex.android.activity.viewmodel;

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
    topLevelClass = UserViewModel.class
)
public final class UserViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Binds the injected UserViewModel into the ViewModel map under its class key, once per
     * ViewModel component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The true value is a placeholder, since the key-set lookup only checks whether the class key
     * is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
