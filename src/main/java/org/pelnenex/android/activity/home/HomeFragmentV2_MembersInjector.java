/*
 * Fills the injectable fields of HomeFragmentV2 from five providers: general utilities, the
 * sparkline UI utility, the ad SDK manager, the theme manager and the socket. injectMembers
 * resolves each provider in that order and writes the value through a matching static setter. Each
 * setter assigns the fragment field directly, so those fields must be reachable from this package.
 */
package org.pelnenex.android.activity.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.home.utils.SparklineUIUtility;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.util.AdSDKManager;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentV2_MembersInjector implements MembersInjector<HomeFragmentV2> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<SparklineUIUtility> sparklineUIUtilityProvider;

  private final Provider<AdSDKManager> adSDKManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<STSocketV3> stSocketV3Provider;

  public HomeFragmentV2_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<SparklineUIUtility> sparklineUIUtilityProvider,
      Provider<AdSDKManager> adSDKManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<STSocketV3> stSocketV3Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.sparklineUIUtilityProvider = sparklineUIUtilityProvider;
    this.adSDKManagerProvider = adSDKManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.stSocketV3Provider = stSocketV3Provider;
  }

  @Override
  public void injectMembers(HomeFragmentV2 instance) {
    // The providers are resolved one after another. If one throws, the fields before it are
    // already assigned and the later ones stay unset.
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectSparklineUIUtility(instance, sparklineUIUtilityProvider.get());
    injectAdSDKManager(instance, adSDKManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectStSocketV3(instance, stSocketV3Provider.get());
  }

  /**
   * The static setters let code assign a single dependency, such as a test double, without
   * building the whole injector. Each one overwrites the field unconditionally, even with null.
   */
  public static void injectGeneralUtilsV2(HomeFragmentV2 instance, GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectSparklineUIUtility(HomeFragmentV2 instance,
      SparklineUIUtility sparklineUIUtility) {
    instance.sparklineUIUtility = sparklineUIUtility;
  }

  public static void injectStSocketV3(HomeFragmentV2 instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }

  public static void injectAdSDKManager(HomeFragmentV2 instance, AdSDKManager adSDKManager) {
    instance.adSDKManager = adSDKManager;
  }

  public static void injectThemeManager(HomeFragmentV2 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
