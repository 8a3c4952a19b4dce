/*
 * Sets MainActivity's seven injected fields. The constructor stores one provider per field.
 * injectMembers calls get on each provider in a fixed order, OneTrustManager first and
 * GeneralUtilsV2 last. Each result goes to a static setter that assigns the matching field
 * directly, so those fields cannot be private. The static setters also let callers set a single
 * field without any provider.
 */
package org.pelnenex.android.activity.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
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
   * Providers are kept instead of their values, so each injectMembers call gets whatever instance
   * the provider's binding returns at that time.
   */
  private final Provider<OneTrustManager> oneTrustManagerProvider;

  private final Provider<AdSDKManager> adSDKManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<PackageManagerUtility> packageManagerUtilityProvider;

  private final Provider<STSocketV3> stSocketV3Provider;

  private final Provider<InAppUpdateManagerV2> inAppUpdateManagerV2Provider;

  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  /**
   * Stores providers without calling get, so nothing is built until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<AdSDKManager> adSDKManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<PackageManagerUtility> packageManagerUtilityProvider,
      Provider<STSocketV3> stSocketV3Provider,
      Provider<InAppUpdateManagerV2> inAppUpdateManagerV2Provider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.oneTrustManagerProvider = oneTrustManagerProvider;
    this.adSDKManagerProvider = adSDKManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.packageManagerUtilityProvider = packageManagerUtilityProvider;
    this.stSocketV3Provider = stSocketV3Provider;
    this.inAppUpdateManagerV2Provider = inAppUpdateManagerV2Provider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls run in this order. A provider that throws stops the rest and leaves the later fields
    // unchanged.
    injectOneTrustManager(instance, oneTrustManagerProvider.get());
    injectAdSDKManager(instance, adSDKManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectPackageManagerUtility(instance, packageManagerUtilityProvider.get());
    injectStSocketV3(instance, stSocketV3Provider.get());
    injectInAppUpdateManagerV2(instance, inAppUpdateManagerV2Provider.get());
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  /**
   * Assigns directly: a null argument leaves the field null.
   */
  public static void injectInAppUpdateManagerV2(MainActivity instance,
      InAppUpdateManagerV2 inAppUpdateManagerV2) {
    instance.inAppUpdateManagerV2 = inAppUpdateManagerV2;
  }

  public static void injectGeneralUtilsV2(MainActivity instance, GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  /**
   * Each setter overwrites any earlier value, so injecting the same activity twice replaces its
   * fields.
   */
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
