/*
 * Makes EarningsCallSymbolWithDataViewModel available through Hilt. BindsModule maps the view
 * model class to a binding in the ViewModel map of ViewModelComponent. KeyModule puts the matching
 * class key into the key set, which signals that Hilt supplies this view model.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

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

/**
 * This is generated code. Do not modify.
 */
@OriginatingElement(
    topLevelClass = EarningsCallSymbolWithDataViewModel.class
)
public final class EarningsCallSymbolWithDataViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EarningsCallSymbolWithDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarningsCallSymbolWithDataViewModel vm);
  }

  /**
   * Sits in the activity-retained component, above ViewModelComponent, so the key set exists apart
   * from any single view model component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EarningsCallSymbolWithDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Hilt looks only for the class key's presence; true is the entry's value.
      return true;
    }
  }
}
