package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ThreadedMessageViewModel.class
)
public final class ThreadedMessageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always true. This module is installed in SingletonComponent, while BindsModule sits in
     * ViewModelComponent.
     */
    public static boolean provide() {
      return true;
    }
  }
}
