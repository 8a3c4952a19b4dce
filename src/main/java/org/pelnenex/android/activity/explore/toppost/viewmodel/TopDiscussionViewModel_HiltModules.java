package org.pelnenex.android.activity.explore.toppost.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class TopDiscussionViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always returns true, with no input or state consulted.
     */
    public static boolean provide() {
      return true;
    }
  }
}
