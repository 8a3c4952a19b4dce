/*
 * Hilt modules that register LinkShortViewModel for Hilt's view model lookup. BindsModule puts the
 * view model into a class-keyed map inside ViewModelComponent. KeyModule adds the same class key
 * to a singleton-scoped key set.
 */
package org.pelnenex.android.activity.linkshort.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LinkShortViewModel.class
)
public final class LinkShortViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * LazyClassKey keys the entry by the class name string held in the LazyMapKey class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LinkShortViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LinkShortViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LinkShortViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set; the value is a constant marker.
      return true;
    }
  }
}
