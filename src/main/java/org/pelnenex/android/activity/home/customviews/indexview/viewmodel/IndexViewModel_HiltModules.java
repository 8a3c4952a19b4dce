package org.pelnenex.android.activity.home.customviews.indexview.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IndexViewModel.class
)
public final class IndexViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The key is the fully qualified class name and must keep matching IndexViewModel's name.
     */
    public static String provide() {
      return "org.pelnenex.android.activity.home.customviews.indexview.viewmodel.IndexViewModel";
    }
  }
}
