/*
 * Registers PriceAlertsViewModel with Hilt: BindsModule puts the view model into the ViewModel map
 * of the view model component under a lazy class key, and KeyModule adds the same key to a key set
 * in the activity-retained component.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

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
    topLevelClass = PriceAlertsViewModel.class
)
public final class PriceAlertsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PriceAlertsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PriceAlertsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the key's presence in the set matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PriceAlertsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
