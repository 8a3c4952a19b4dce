/*
 * Registers TopicViewModel with Hilt's ViewModel support through two modules. BindsModule,
 * installed in the ViewModel component, puts TopicViewModel into a map keyed by its class so
 * Hilt's factory can build it. KeyModule, installed in the singleton component, adds the same
 * class key with the value true to a key set, which lets the factory tell which ViewModels Hilt
 * manages.
 */
package org.pelnenex.android.activity.topic.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TopicViewModel.class
)
public final class TopicViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TopicViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopicViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TopicViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
