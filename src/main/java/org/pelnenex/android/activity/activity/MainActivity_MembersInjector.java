package org.pelnenex.android.activity.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.applicationupdate.InAppUpdateManagerV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.consentmanagement.OneTrustManager;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.uiutility.PackageManagerUtility;
import org.pelnenex.android.activity.util.AdSDKManager;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * No null check is made; a null argument simply leaves the field null.
   */
  public static void injectInAppUpdateManager(MainActivity instance,
      InAppUpdateManagerV2 inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectGeneralUtils(MainActivity instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }

  public static void injectOneTrustManager(MainActivity instance, OneTrustManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }

  public static void injectAdSDKManager(MainActivity instance, AdSDKManager adSDKManager) {
    instance.adSDKManager = adSDKManager;
  }

  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPackageManagerUtility(MainActivity instance,
      PackageManagerUtility packageManagerUtility) {
    instance.packageManagerUtility = packageManagerUtility;
  }

  public static void injectSocketV3(MainActivity instance, STSocketV3 socketV3) {
    instance.socketV3 = socketV3;
  }
}
