/*
 * Fills the injected fields of UserProfileFragmentV2. The stream cell utility and GeneralUtilsV2
 * are set through BaseStreamFragmentV2's injector, because those fields belong to the base class,
 * while themeManager is set directly on the fragment.
 */
package org.pelnenex.android.activity.user.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2_MembersInjector;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragmentV2_MembersInjector implements MembersInjector<UserProfileFragmentV2> {
  private final Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider;

  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<ThemeManager> themeManagerProvider;

  public UserProfileFragmentV2_MembersInjector(Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<ThemeManager> themeManagerProvider) {
    this.streamMessageCellUIUtilityProvider = streamMessageCellUIUtilityProvider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(UserProfileFragmentV2 instance) {
    BaseStreamFragmentV2_MembersInjector.injectStreamMessageCellUIUtility(instance, streamMessageCellUIUtilityProvider.get());
    BaseStreamFragmentV2_MembersInjector.injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Static, so component code can set the field without building an injector; the direct field
   * write needs themeManager to be visible from this package, not private.
   */
  public static void injectThemeManager(UserProfileFragmentV2 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
