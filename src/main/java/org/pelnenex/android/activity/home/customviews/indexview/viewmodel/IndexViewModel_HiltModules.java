/*
 * Registers IndexViewModel with Hilt's view model lookup in two parts. BindsModule, installed in
 * the ViewModelComponent, maps the IndexViewModel class key to the injected instance as a
 * ViewModel. KeyModule, installed in the ActivityRetainedComponent, adds the same lazy class key
 * to the key set, so the key set entry matches the map entry.
 */
package org.pelnenex.android.activity.home.customviews.indexview.viewmodel;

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

@OriginatingElement(
    topLevelClass = IndexViewModel.class
)
public final class IndexViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(IndexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndexViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(IndexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no information; the presence of the entry under this class key is
      // what counts.
      return true;
    }
  }
}
