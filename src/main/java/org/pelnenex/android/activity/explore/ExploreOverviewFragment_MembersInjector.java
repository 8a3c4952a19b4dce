/*
 * Fills the three injected fields of ExploreOverviewFragment. injectMembers draws one value from
 * each provider and passes it to the matching static setter, which writes the field directly, so
 * those fields must be visible in this package. The static setters also let component code set a
 * single field with a value it already holds.
 */
package org.pelnenex.android.activity.explore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.home.utils.SparklineUIUtility;
import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class ExploreOverviewFragment_MembersInjector implements MembersInjector<ExploreOverviewFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<SparklineUIUtility> sparklineUIUtilityProvider;

  private final Provider<STSocketV3> stSocketV3Provider;

  public ExploreOverviewFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<SparklineUIUtility> sparklineUIUtilityProvider,
      Provider<STSocketV3> stSocketV3Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.sparklineUIUtilityProvider = sparklineUIUtilityProvider;
    this.stSocketV3Provider = stSocketV3Provider;
  }

  /**
   * Order is general utils, sparkline utility, then socket. Each provider is called once per
   * injection, so a second call may swap in new objects, depending on each binding's scope.
   */
  @Override
  public void injectMembers(ExploreOverviewFragment instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectSparklineUIUtility(instance, sparklineUIUtilityProvider.get());
    injectStSocketV3(instance, stSocketV3Provider.get());
  }

  public static void injectGeneralUtilsV2(ExploreOverviewFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectSparklineUIUtility(ExploreOverviewFragment instance,
      SparklineUIUtility sparklineUIUtility) {
    instance.sparklineUIUtility = sparklineUIUtility;
  }

  public static void injectStSocketV3(ExploreOverviewFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
