/*
 * Sets the one injected field of LikeListFragmentV2. injectMembers takes a GeneralUtilsV2 from the
 * provider and passes it to the static helper, which writes it straight into the fragment's field.
 */
package org.pelnenex.android.activity.coversation.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class LikeListFragmentV2_MembersInjector implements MembersInjector<LikeListFragmentV2> {
  private final Provider<GeneralUtilsV2> genUtilsV2Provider;

  public LikeListFragmentV2_MembersInjector(Provider<GeneralUtilsV2> genUtilsV2Provider) {
    this.genUtilsV2Provider = genUtilsV2Provider;
  }

  @Override
  public void injectMembers(LikeListFragmentV2 instance) {
    injectGenUtilsV2(instance, genUtilsV2Provider.get());
  }

  public static void injectGenUtilsV2(LikeListFragmentV2 instance, GeneralUtilsV2 genUtilsV2) {
    // The field is written directly, so it must be non-private and visible within this package.
    instance.genUtilsV2 = genUtilsV2;
  }
}
