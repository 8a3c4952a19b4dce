/*
 * Registers SettingsMenuViewModel with Hilt's view model support under a lazy class key.
 * BindsModule, in the ViewModelComponent, maps the key to the view model instance. KeyModule, in
 * the ActivityRetainedComponent, adds the same key to the key set.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel;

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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SettingsMenuViewModel.class
)
public final class SettingsMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingsMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsMenuViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingsMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true. The class key is what marks SettingsMenuViewModel in the key
      // set.
      return true;
    }
  }
}
