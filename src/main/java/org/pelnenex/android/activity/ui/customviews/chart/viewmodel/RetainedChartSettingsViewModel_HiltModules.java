package org.pelnenex.android.activity.ui.customviews.chart.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class RetainedChartSettingsViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
    /**
     * The returned value only marks RetainedChartSettingsViewModel as present; true carries no
     * other meaning.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
