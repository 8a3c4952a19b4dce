/*
 * Registers OptimisticPostingViewModel with Hilt through two nested modules keyed by the same
 * class. BindsModule, installed in ViewModelComponent, puts the view model into the
 * HiltViewModelMap as a ViewModel. KeyModule, installed in ActivityRetainedComponent, puts true
 * under that key in the key set. The key is therefore known at activity-retained scope, while the
 * instance itself comes from the view model component.
 */
package org.pelnenex.android.activity.optimisticMessage.viewmodel;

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

/**
 * Hilt modules that register {@link OptimisticPostingViewModel}.
 */
@OriginatingElement(
    topLevelClass = OptimisticPostingViewModel.class
)
public final class OptimisticPostingViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OptimisticPostingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OptimisticPostingViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // Marks the view model's key as present.
    @Provides
    @IntoMap
    @LazyClassKey(OptimisticPostingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
