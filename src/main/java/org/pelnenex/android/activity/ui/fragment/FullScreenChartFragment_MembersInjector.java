/*
 * Fills the three injectable fields of a FullScreenChartFragment from providers. The constructor
 * keeps one provider per field, and injectMembers takes a value from each provider at injection
 * time and passes it to the matching static setter. Those setters write the fragment's
 * package-visible fields directly, so other code can also call them one at a time.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class FullScreenChartFragment_MembersInjector implements MembersInjector<FullScreenChartFragment> {
  private final Provider<STSocketV3> socketProvider;

  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public FullScreenChartFragment_MembersInjector(Provider<STSocketV3> socketProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.socketProvider = socketProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(FullScreenChartFragment instance) {
    // Each get() runs per injection, so the fields are set in this order: socket, general utils,
    // theme manager.
    injectSocket(instance, socketProvider.get());
    injectGeneralUtils(instance, generalUtilsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectGeneralUtils(FullScreenChartFragment instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }

  public static void injectSocket(FullScreenChartFragment instance, STSocketV3 socket) {
    instance.socket = socket;
  }

  public static void injectThemeManager(FullScreenChartFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
