/*
 * Registers CryptotwitsViewModel with Hilt's view model lookup through two modules keyed by the
 * same class. BindsModule, installed in the ViewModelComponent, puts the view model into a map of
 * ViewModel instances. KeyModule, installed in the ActivityRetainedComponent, adds a true entry to
 * the matching key set, so the class is listed even where no view model instance exists.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel;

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
    topLevelClass = CryptotwitsViewModel.class
)
public final class CryptotwitsViewModel_HiltModules {
  @Module
  @InstallIn(value = ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CryptotwitsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CryptotwitsViewModel vm);
  }

  @Module
  @InstallIn(value = ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CryptotwitsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, and the map key carries the meaning.
      return true;
    }
  }
}
