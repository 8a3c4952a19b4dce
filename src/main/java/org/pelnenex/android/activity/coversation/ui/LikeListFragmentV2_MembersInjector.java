package org.pelnenex.android.activity.coversation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

/**
 * Writes LikeListFragmentV2.genUtilsV2 directly, so that field must not be private. It does no
 * null check.
 */
@QualifierMetadata
@DaggerGenerated
public final class LikeListFragmentV2_MembersInjector implements MembersInjector<LikeListFragmentV2> {
  public static void injectGenUtilsV2(LikeListFragmentV2 instance, GeneralUtilsV2 genUtilsV2) {
    instance.genUtilsV2 = genUtilsV2;
  }
}
