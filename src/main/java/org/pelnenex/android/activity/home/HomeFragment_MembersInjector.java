/*
 * Fills four fields of a HomeFragment from Dagger providers: the ad SDK manager, general
 * utilities, the sparkline UI utility and the theme manager. injectMembers resolves each provider
 * and assigns the result through a static setter. The setters can also be called on their own to
 * set a single field.
 */
package org.pelnenex.android.activity.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.home.utils.SparklineUIUtility;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.util.AdSDKManager;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AdSDKManager> adSdkManagerProvider;

  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<SparklineUIUtility> sparklineUiUtilityProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public HomeFragment_MembersInjector(Provider<AdSDKManager> adSdkManagerProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<SparklineUIUtility> sparklineUiUtilityProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.adSdkManagerProvider = adSdkManagerProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.sparklineUiUtilityProvider = sparklineUiUtilityProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Fields are filled in the order shown. Each call fetches new values from the providers and
   * overwrites any values set earlier.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectAdSdkManager(instance, adSdkManagerProvider.get());
    injectGeneralUtils(instance, generalUtilsProvider.get());
    injectSparklineUiUtility(instance, sparklineUiUtilityProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * The setters write the fragment's fields directly, so those fields cannot be private. A null
   * argument is stored as given, with no check.
   */
  public static void injectAdSdkManager(HomeFragment fragment, AdSDKManager adSdkManager) {
    fragment.adSdkManager = adSdkManager;
  }

  public static void injectGeneralUtils(HomeFragment fragment, GeneralUtilsV2 generalUtils) {
    fragment.generalUtils = generalUtils;
  }

  public static void injectSparklineUiUtility(HomeFragment fragment, SparklineUIUtility sparklineUiUtility) {
    fragment.sparklineUiUtility = sparklineUiUtility;
  }

  public static void injectThemeManager(HomeFragment fragment, ThemeManager themeManager) {
    fragment.themeManager = themeManager;
  }
}
