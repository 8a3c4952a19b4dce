package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for SentimentV2ViewModel. KeyModule is installed in the singleton component and
 * BindsModule in the view model component.
 */
@OriginatingElement(
    topLevelClass = SentimentV2ViewModel.class
)
public final class SentimentV2ViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    // Constant true, so nothing here can turn this key off.
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
  }
}
