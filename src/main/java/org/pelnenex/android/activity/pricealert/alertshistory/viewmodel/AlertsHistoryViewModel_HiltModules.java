package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class AlertsHistoryViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always true; the value is never read here.
     */
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Declares no bindings of its own.
   */
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
