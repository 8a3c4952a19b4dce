/*
 * Registers PromoteStreamViewModel with Hilt's view model lookup in two halves. BindsModule is
 * installed in the view model component and maps the view model's lazy class key to its instance.
 * KeyModule is installed in the singleton component and puts the same key into the key set. The
 * two halves share one key, so both must name the same view model class.
 */
package org.pelnenex.android.activity.promotestream.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PromoteStreamViewModel.class
)
public final class PromoteStreamViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The concrete view model is bound as a plain ViewModel into the map, keyed by its class
     * through a lazy class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PromoteStreamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PromoteStreamViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PromoteStreamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true on every call; what this entry contributes is the key
      // itself.
      return true;
    }
  }
}
