/*
 * Registers SubscriptionFeatureInfoViewModel with Hilt's view-model lookup. BindsModule, in the
 * view-model component, adds the view model to the ViewModel map under its class key; KeyModule,
 * in the activity-retained component, adds the same class to the view-model key set.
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
    topLevelClass = SubscriptionFeatureInfoViewModel.class
)
public final class SubscriptionFeatureInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionFeatureInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionFeatureInfoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionFeatureInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a placeholder flag; only the class key's presence in the key set is used.
      return true;
    }
  }
}
