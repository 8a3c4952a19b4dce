package org.pelnenex.android.activity.explore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.home.utils.SparklineUIUtility;
import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class ExploreOverviewFragment_MembersInjector implements MembersInjector<ExploreOverviewFragment> {
  public static void injectGeneralUtils(ExploreOverviewFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }

  public static void injectSparklineUIUtility(ExploreOverviewFragment instance,
      SparklineUIUtility sparklineUIUtility) {
    instance.sparklineUIUtility = sparklineUIUtility;
  }

  /**
   * The socket is stored as given, with no null check.
   */
  public static void injectSTSocketV3(ExploreOverviewFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
