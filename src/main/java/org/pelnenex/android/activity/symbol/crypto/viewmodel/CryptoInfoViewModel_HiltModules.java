/*
 * Declares two Hilt modules keyed by CryptoInfoViewModel.class. BindsModule, installed in the
 * view-model component, puts the instance into the map of ViewModels. KeyModule, installed in the
 * activity-retained component, adds a key entry so the class is listed as a Hilt view model.
 */
package org.pelnenex.android.activity.symbol.crypto.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CryptoInfoViewModel.class
)
public final class CryptoInfoViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CryptoInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CryptoInfoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CryptoInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
