/*
 * Supplies EarningsCallReactionAnimationUtilImpl objects that depend on one GeneralUtilsV2. The
 * factory holds a provider for that helper. get() resolves it at call time and passes it to the
 * static newInstance, which runs the constructor.
 */
package org.pelnenex.android.activity.earningscall.reactionaniation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallReactionAnimationUtilImpl_Factory implements Factory<EarningsCallReactionAnimationUtilImpl> {
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  // The constructor is private, so create() is the way to obtain this factory.
  private EarningsCallReactionAnimationUtilImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  public static EarningsCallReactionAnimationUtilImpl_Factory create(
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new EarningsCallReactionAnimationUtilImpl_Factory(generalUtilsProvider);
  }

  @Override
  public EarningsCallReactionAnimationUtilImpl get() {
    // The helper is read from its provider on each call, and a new util object is built each time.
    return newInstance(generalUtilsProvider.get());
  }

  public static EarningsCallReactionAnimationUtilImpl newInstance(GeneralUtilsV2 generalUtils) {
    return new EarningsCallReactionAnimationUtilImpl(generalUtils);
  }
}
