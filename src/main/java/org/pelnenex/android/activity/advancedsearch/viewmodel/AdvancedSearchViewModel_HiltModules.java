/*
 * Hilt modules that register AdvancedSearchViewModel. BindsModule puts the instance into the
 * ViewModelComponent's view-model map. KeyModule puts a flag under the same class key into a
 * singleton-wide key set, so the class is known as a Hilt view model before any ViewModelComponent
 * exists.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel;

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
    topLevelClass = AdvancedSearchViewModel.class
)
public final class AdvancedSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The lazy class key is backed by class-name text, held in the matching LazyMapKey class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AdvancedSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdvancedSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AdvancedSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key matters.
      return true;
    }
  }
}
