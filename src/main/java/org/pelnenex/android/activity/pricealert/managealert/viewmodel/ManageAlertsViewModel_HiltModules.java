/*
 * Registers ManageAlertsViewModel with Hilt in two halves. BindsModule, installed in
 * ViewModelComponent, puts the view model into the multibound ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to a key set. Both
 * halves use LazyClassKey, so the keys are class-name strings.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ManageAlertsViewModel.class
)
public final class ManageAlertsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ManageAlertsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManageAlertsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ManageAlertsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; only the key's presence in the key set matters.
      return true;
    }
  }
}
