package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SymbolFeedViewModel.class
)
public final class SymbolFeedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The string equals the fully qualified name of SymbolFeedViewModel. Renaming or moving that
     * class means this text must change with it.
     */
    public static String provide() {
      return "org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedViewModel";
    }
  }
}
