/*
 * Injects the GeneralUtilsV2 dependency into a FullScreenMediaViewerFragment. The provider is
 * captured at construction. Each injectMembers call asks that provider for a value and writes it
 * into the fragment through the static helper.
 */
package org.pelnenex.android.activity.mediaviewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FullScreenMediaViewerFragment_MembersInjector implements MembersInjector<FullScreenMediaViewerFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  public FullScreenMediaViewerFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  public static MembersInjector<FullScreenMediaViewerFragment> create(Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    return new FullScreenMediaViewerFragment_MembersInjector(generalUtilsV2Provider);
  }

  @Override
  public void injectMembers(FullScreenMediaViewerFragment instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  // The fragment field is assigned directly, so generalUtilsV2 must stay non-private and in this
  // package; it stays unset until injection runs.
  public static void injectGeneralUtilsV2(FullScreenMediaViewerFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }
}
