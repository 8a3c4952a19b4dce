/*
 * Registers NewsViewModelV2 with Hilt's view model lookup in two halves. KeyModule puts the class
 * key into the HiltViewModelMap.KeySet map in the activity-retained component. BindsModule binds
 * the view model itself into the HiltViewModelMap inside the ViewModelComponent.
 */
package org.pelnenex.android.activity.news.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NewsViewModelV2.class
)
public final class NewsViewModelV2_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewsViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value true carries no other meaning.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This uses Binds, not Provides, so the instance is whatever builds NewsViewModelV2, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewsViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsViewModelV2 vm);
  }
}
