/*
 * Fills two utility fields of a BaseStreamFragmentV2 after the fragment already exists, because
 * the values are written into fields rather than passed to a constructor. injectMembers pulls one
 * value from each provider and writes them through the static inject methods, generalUtilsV2 first
 * and then streamMessageCellUIUtility. Both fields stay unset until injectMembers runs. The VB
 * type parameter is carried through only to match the fragment's generic type.
 */
package org.pelnenex.android.activity.base.stream;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility;

@QualifierMetadata
@DaggerGenerated
public final class BaseStreamFragmentV2_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseStreamFragmentV2<VB>> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider;

  public BaseStreamFragmentV2_MembersInjector(
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.streamMessageCellUIUtilityProvider = streamMessageCellUIUtilityProvider;
  }

  @Override
  public void injectMembers(BaseStreamFragmentV2<VB> instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectStreamMessageCellUIUtility(instance, streamMessageCellUIUtilityProvider.get());
  }

  public static <VB extends ViewBinding> void injectGeneralUtilsV2(
      BaseStreamFragmentV2<VB> instance, GeneralUtilsV2 generalUtilsV2) {
    // Assigns the field directly, so the field must be visible from this package. Whatever value
    // is passed, null included, is stored as given.
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static <VB extends ViewBinding> void injectStreamMessageCellUIUtility(
      BaseStreamFragmentV2<VB> instance, StreamMessageCellUIUtility streamMessageCellUIUtility) {
    instance.streamMessageCellUIUtility = streamMessageCellUIUtility;
  }
}
