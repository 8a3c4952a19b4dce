/*
 * Registers SubscriptionDetailsViewModel for Hilt's view-model lookup. BindsModule, in the
 * view-model component, binds the view model into the ViewModel map under its class key;
 * KeyModule, in the activity-retained component, places the same class into the view-model key set
 * so it is recognised as injectable.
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
    topLevelClass = SubscriptionDetailsViewModel.class
)
public final class SubscriptionDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters here, so the returned value is always true.
      return true;
    }
  }
}
