/*
 * Wires MarketViewModel into Hilt's view-model lookup. KeyModule puts the class key into the
 * activity-retained key set. BindsModule, installed in the view-model component, binds the
 * constructed MarketViewModel under that same LazyClassKey in the view-model map.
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
    topLevelClass = MarketViewModel.class
)
public final class MarketViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MarketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true; only the key identifies which view model is registered.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MarketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketViewModel vm);
  }
}
