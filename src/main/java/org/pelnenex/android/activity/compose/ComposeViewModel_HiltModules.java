package org.pelnenex.android.activity.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComposeViewModel.class
)
public final class ComposeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Returns the fully qualified name of ComposeViewModel as a literal, so it must be changed by
     * hand if that class is renamed or moved.
     */
    public static String provide() {
      return "org.pelnenex.android.activity.compose.ComposeViewModel";
    }
  }
}
