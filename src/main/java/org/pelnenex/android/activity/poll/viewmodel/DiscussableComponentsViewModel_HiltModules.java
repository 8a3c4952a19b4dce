/*
 * Hilt modules that register DiscussableComponentsViewModel in two maps keyed by its class.
 * KeyModule adds the class to the Hilt view model key set in the activity-retained component.
 * BindsModule maps the same key to the concrete instance inside the view model component.
 */
package org.pelnenex.android.activity.poll.viewmodel;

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
    topLevelClass = DiscussableComponentsViewModel.class
)
public final class DiscussableComponentsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DiscussableComponentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence; the key set depends on the class key, not on this value.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DiscussableComponentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscussableComponentsViewModel vm);
  }
}
