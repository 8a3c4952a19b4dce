/*
 * Registers TopDiscussionViewModel with Hilt's view model support through two modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into the ViewModel map under
 * its class key; KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * key set with the value true.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel;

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
    topLevelClass = TopDiscussionViewModel.class
)
public final class TopDiscussionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The key is lazy, so the map entry is keyed by the class name string instead of a loaded
     * Class object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TopDiscussionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopDiscussionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * A map entry needs a value, so the constant true fills it; the key itself marks the view
     * model as registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TopDiscussionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
