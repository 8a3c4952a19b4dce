/*
 * Fills the generalUtils field of a DirectMessageFragment from a GeneralUtilsV2 provider.
 * injectMembers() reads one value from the provider on each call and hands it to the static
 * injectGeneralUtils. That method writes the field by direct assignment, so the field must stay
 * non-private and visible from this package.
 */
package org.pelnenex.android.activity.directmessage.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class DirectMessageFragment_MembersInjector implements MembersInjector<DirectMessageFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public DirectMessageFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  public static MembersInjector<DirectMessageFragment> create(Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new DirectMessageFragment_MembersInjector(generalUtilsProvider);
  }

  @Override
  public void injectMembers(DirectMessageFragment instance) {
    injectGeneralUtils(instance, generalUtilsProvider.get());
  }


  public static void injectGeneralUtils(DirectMessageFragment instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
