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
  public static void injectInAppUpdateManagerV2(MainActivity instance,
      InAppUpdateManagerV2 inAppUpdateManagerV2) {
    instance.inAppUpdateManagerV2 = inAppUpdateManagerV2;
  }

  public static void injectGeneralUtilsV2(MainActivity instance, GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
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

  public static void injectStSocketV3(MainActivity instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
