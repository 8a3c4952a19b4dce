/*
 * Copies two dependencies into a SplashScreenActivity: each injectMembers call takes one value
 * from each Provider, GeneralUtilsV2 first and then ThemeManager, and assigns them through the
 * static helpers. The helpers write the activity's fields directly, so those fields must not be
 * private.
 */
package org.pelnenex.android.activity.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<ThemeManager> themeManagerProvider;

  private SplashScreenActivity_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<ThemeManager> themeManagerProvider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each call invokes get() afresh, so a second injection may receive new objects unless the
    // bindings are scoped.
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<GeneralUtilsV2> generalUtilsV2, Provider<ThemeManager> themeManagerProvider) {
    return new SplashScreenActivity_MembersInjector(generalUtilsV2, themeManagerProvider);
  }

  // Being public and static, this helper can set the field on an existing activity without a
  // MembersInjector instance or any Provider.
  public static void injectGeneralUtilsV2(SplashScreenActivity instance,
      GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectThemeManager(SplashScreenActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
