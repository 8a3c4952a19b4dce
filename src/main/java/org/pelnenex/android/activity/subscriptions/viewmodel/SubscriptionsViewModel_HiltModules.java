/*
 * Registers SubscriptionsViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, binds it into the ViewModel map keyed by its class; KeyModule, in the
 * activity-retained component, adds the same class to the view-model key set.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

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
    topLevelClass = SubscriptionsViewModel.class
)
public final class SubscriptionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters to the key set, so the value returned here is always true.
      return true;
    }
  }
}
