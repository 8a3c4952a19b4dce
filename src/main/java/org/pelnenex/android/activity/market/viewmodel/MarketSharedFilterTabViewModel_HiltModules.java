/*
 * Registers MarketSharedFilterTabViewModel with Hilt's view-model lookup in two parts. KeyModule,
 * in the activity-retained component, adds the class to the key set. BindsModule, in the
 * view-model component, maps the same class key to the instance Dagger builds. Both use
 * LazyClassKey, which keys entries by class-name string rather than by a loaded class.
 */
package org.pelnenex.android.activity.market.viewmodel;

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
    topLevelClass = MarketSharedFilterTabViewModel.class
)
public final class MarketSharedFilterTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MarketSharedFilterTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry's key is what names the view model.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MarketSharedFilterTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketSharedFilterTabViewModel vm);
  }
}
