/*
 * Copies two dependencies into an STApplication instance: each injectMembers call pulls one value
 * from each Provider, GeneralUtilsV2 first and then AppsFlyerHelper, and hands them to the static
 * helpers that write the instance's fields. Since those helpers assign the fields directly, the
 * fields cannot be private.
 */
package org.pelnenex.android.activity.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelper;
import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class STApplication_MembersInjector implements MembersInjector<STApplication> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  private STApplication_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public void injectMembers(STApplication instance) {
    // get() runs on every injection, so whether repeated injections receive the same objects
    // depends on how the bindings are scoped, not on this class.
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectAppsFlyerHelper(instance, appsFlyerHelperProvider.get());
  }

  public static MembersInjector<STApplication> create(Provider<GeneralUtilsV2> generalUtilsV2,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new STApplication_MembersInjector(generalUtilsV2, appsFlyerHelperProvider);
  }

  public static void injectGeneralUtilsV2(STApplication instance, GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectAppsFlyerHelper(STApplication instance, AppsFlyerHelper appsFlyerHelper) {
    instance.appsFlyerHelper = appsFlyerHelper;
  }
}
