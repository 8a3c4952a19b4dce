package org.pelnenex.android.activity.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.home.utils.SparklineUIUtility;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.util.AdSDKManager;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentV2_MembersInjector implements MembersInjector<HomeFragmentV2> {
  /**
   * Each setter overwrites its field unconditionally. A null argument is stored as it is, with no
   * check.
   */
  public static void injectGeneralUtils(HomeFragmentV2 instance, GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectSparklineUIUtility(HomeFragmentV2 instance,
      SparklineUIUtility sparklineUIUtility) {
    instance.sparklineUIUtility = sparklineUIUtility;
  }

  public static void injectSocket(HomeFragmentV2 instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }

  public static void injectAdSDKManager(HomeFragmentV2 instance, AdSDKManager adSDKManager) {
    instance.adSDKManager = adSDKManager;
  }

  public static void injectThemeManager(HomeFragmentV2 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
