/*
 * Registers ExploreNewsViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance binding into a class-keyed ViewModel map in the view model component. KeyModule puts a
 * marker entry under the same class key into the key set of the activity-retained component.
 */
package org.pelnenex.android.activity.explore.news;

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
    topLevelClass = ExploreNewsViewModel.class
)
public final class ExploreNewsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ExploreNewsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreNewsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true. The entry counts for its key, which is the same class used in
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExploreNewsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
