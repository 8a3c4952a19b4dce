/*
 * Registers UserConversationThreadedViewModel with Hilt's view model lookup in two parts.
 * BindsModule puts the instance into the HiltViewModelMap multibinding inside ViewModelComponent.
 * KeyModule adds the class as a key to the HiltViewModelMap.KeySet map inside
 * ActivityRetainedComponent.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserConversationThreadedViewModel.class
)
public final class UserConversationThreadedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UserConversationThreadedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserConversationThreadedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(UserConversationThreadedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
