/*
 * Registers ExperienceChangeViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, binds the view model into the ViewModel map under its class
 * key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set.
 * Both halves use lazy class keys, so the key is carried as a class-name string.
 */
package org.pelnenex.android.activity.home.experience.viewmodel;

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
    topLevelClass = ExperienceChangeViewModel.class
)
public final class ExperienceChangeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ExperienceChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExperienceChangeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the presence of the key matters in the key set. The boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExperienceChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
