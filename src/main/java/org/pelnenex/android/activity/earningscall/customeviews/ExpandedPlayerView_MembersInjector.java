/*
 * Fills the generalUtilsV2 field of an ExpandedPlayerView that already exists. injectMembers()
 * takes a value from the provider when it is called and hands it to the static
 * injectGeneralUtilsV2(), which writes the field directly, so that field must be visible from this
 * package.
 */
package org.pelnenex.android.activity.earningscall.customeviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpandedPlayerView_MembersInjector implements MembersInjector<ExpandedPlayerView> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  public ExpandedPlayerView_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  @Override
  public void injectMembers(ExpandedPlayerView instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  public static void injectGeneralUtilsV2(ExpandedPlayerView instance,
      GeneralUtilsV2 generalUtilsV2) {
    // A plain field write with no null check, so whatever the caller passes is stored as is.
    instance.generalUtilsV2 = generalUtilsV2;
  }
}
