/*
 * Fills the dependency fields of a HelpFragment. injectMembers takes one GeneralUtilsV2 from the
 * stored provider and passes it to the static injectGeneralUtilsV2, which writes it straight into
 * the fragment's generalUtilsV2 field.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  public HelpFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  public static void injectGeneralUtilsV2(HelpFragment instance, GeneralUtilsV2 generalUtils) {
    // The field is assigned directly, so it cannot be private in HelpFragment. Calling this again
    // overwrites the earlier value.
    instance.generalUtilsV2 = generalUtils;
  }
}
