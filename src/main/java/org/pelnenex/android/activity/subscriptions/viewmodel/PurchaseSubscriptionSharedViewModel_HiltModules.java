/*
 * Registers PurchaseSubscriptionSharedViewModel with Hilt's view-model lookup through two modules.
 * BindsModule, installed in the view-model component, binds the view model into a map of ViewModel
 * keyed by its class; KeyModule, installed in the activity-retained component, adds an entry for
 * the same class to the view-model key set.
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
    topLevelClass = PurchaseSubscriptionSharedViewModel.class
)
public final class PurchaseSubscriptionSharedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseSubscriptionSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseSubscriptionSharedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseSubscriptionSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value carries no information of its own; only the presence of the class key in
      // the key set matters.
      return true;
    }
  }
}
