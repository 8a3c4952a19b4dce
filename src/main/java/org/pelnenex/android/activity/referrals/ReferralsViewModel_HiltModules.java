/*
 * Registers ReferralsViewModel with Hilt's view model lookup. The binds module supplies the
 * instance in the view model component, and the key module lists the class in the
 * activity-retained key set.
 */
package org.pelnenex.android.activity.referrals;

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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ReferralsViewModel.class
)
public final class ReferralsViewModel_HiltModules {
  /**
   * Binds the concrete view model as ViewModel into a map keyed lazily by class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReferralsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferralsViewModel vm);
  }

  /**
   * Adds a true entry under the KeySet qualifier, keyed the same way as the binds entry.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReferralsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
