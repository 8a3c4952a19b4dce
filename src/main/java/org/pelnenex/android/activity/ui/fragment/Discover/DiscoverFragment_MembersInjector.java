/*
 * Fills DiscoverFragment's two injected fields from providers given at construction. injectMembers
 * asks each provider for one instance and passes it to a static setter, which assigns the field
 * directly. Either setter can also be called alone to set just one field.
 */
package org.pelnenex.android.activity.ui.fragment.Discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<ThemeManager> themeManagerProvider;

  public DiscoverFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<ThemeManager> themeManagerProvider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // GeneralUtilsV2 is set before ThemeManager. Both are fetched on every call, so repeated
    // injection can assign new instances when the bindings are unscoped.
    injectGeneralUtils(instance, generalUtilsV2Provider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectGeneralUtils(DiscoverFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    // Written directly from this class, so the field cannot be private.
    instance.generalUtils = generalUtilsV2;
  }

  public static void injectThemeManager(DiscoverFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
