/*
 * Supplies EarningsCallReactionAnimationUtil by passing a GeneralUtilsV2 from generalUtilsProvider
 * to AppModule.provideEarningsCallReactionAnimationUtil. The static method does the module call
 * and the null check, and get() first resolves the dependency each time it runs.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtil;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideEarningsCallReactionAnimationUtilFactory implements Factory<EarningsCallReactionAnimationUtil> {
  private AppModule module;

  /**
   * Raw provider; get() casts its output to GeneralUtilsV2, so a provider of another type fails
   * with ClassCastException.
   */
  private Provider generalUtilsProvider;

  public static EarningsCallReactionAnimationUtil provideEarningsCallReactionAnimationUtil(
      AppModule instance, GeneralUtilsV2 utils) {
    // A null animation util from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEarningsCallReactionAnimationUtil(utils));
  }

  @Override
  public EarningsCallReactionAnimationUtil get() {
    return provideEarningsCallReactionAnimationUtil(module, (GeneralUtilsV2) generalUtilsProvider.get());
  }
}
