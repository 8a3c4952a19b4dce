/*
 * Injects the GeneralUtilsV2 field of RePinMessageDialogFragment. injectMembers takes one instance
 * from the provider and passes it to the static injectGeneralUtils. That method assigns the field
 * directly, so the field must be visible to this class.
 */
package org.pelnenex.android.activity.streams;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class RePinMessageDialogFragment_MembersInjector implements MembersInjector<RePinMessageDialogFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public RePinMessageDialogFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public void injectMembers(RePinMessageDialogFragment instance) {
    // The provider is asked once per injection, so separate fragments may receive separate utils
    // instances, depending on the binding.
    injectGeneralUtils(instance, generalUtilsProvider.get());
  }

  public static void injectGeneralUtils(RePinMessageDialogFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
