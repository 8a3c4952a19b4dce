/*
 * Registers PricePredictionViewModel with Hilt: BindsModule binds it into the ViewModel map of the
 * view model component, keyed lazily by class, while KeyModule adds that class key to a key set in
 * the activity-retained component.
 */
package org.pelnenex.android.activity.priceprediction.viewmodel;

import dagger.Module;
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
    topLevelClass = PricePredictionViewModel.class
)
public final class PricePredictionViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PricePredictionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PricePredictionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean carries no information; presence in the key set is what counts, and the value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PricePredictionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
