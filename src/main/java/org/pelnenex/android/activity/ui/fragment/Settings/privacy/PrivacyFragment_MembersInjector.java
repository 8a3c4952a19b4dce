/*
 * Injects the PrivacyFragment's GeneralUtilsV2 and OneTrustManager fields from two providers
 * supplied at construction. The static helpers assign each field directly, so those fields must be
 * visible from this package.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.consentmanagement.OneTrustManager;

@DaggerGenerated
@QualifierMetadata
public final class PrivacyFragment_MembersInjector implements MembersInjector<PrivacyFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<OneTrustManager> oneTrustManagerProvider;

  public PrivacyFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<OneTrustManager> oneTrustManagerProvider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
  }

  @Override
  public void injectMembers(PrivacyFragment instance) {
    // Each call asks both providers again. Whether the fragment gets a shared or a new object
    // depends on how the bindings are scoped, not on this class.
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectOneTrustManager(instance, oneTrustManagerProvider.get());
  }

  public static void injectGeneralUtilsV2(PrivacyFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    // The value is assigned without a null check, so whatever the provider returns is stored as
    // is.
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectOneTrustManager(PrivacyFragment instance,
      OneTrustManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }
}
