/*
 * Fills RankingFragmentV2's stSocketV3 field. injectMembers pulls one STSocketV3 from its provider
 * and passes it to the static injectStSocketV3, which assigns the field.
 */
package org.pelnenex.android.activity.ranking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class RankingFragmentV2_MembersInjector implements MembersInjector<RankingFragmentV2> {
  private Provider<STSocketV3> socketProvider;

  public RankingFragmentV2_MembersInjector(Provider<STSocketV3> socketProvider) {
    this.socketProvider = socketProvider;
  }

  @Override
  public void injectMembers(RankingFragmentV2 instance) {
    injectStSocketV3(instance, socketProvider.get());
  }

  public static void injectStSocketV3(RankingFragmentV2 instance, STSocketV3 stSocketV3) {
    // The field is written directly, so it must be visible within this package, and it stays unset
    // until injection runs.
    instance.stSocketV3 = stSocketV3;
  }
}
