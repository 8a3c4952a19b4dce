package org.pelnenex.android.activity.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.util.AdSDKManager;

@QualifierMetadata
@DaggerGenerated
public final class WatchlistTrendingFragment_MembersInjector implements MembersInjector<WatchlistTrendingFragment> {
  public static void injectAdSDKManager(WatchlistTrendingFragment instance,
      AdSDKManager adSDKManager) {
    // Assigns the field directly, so adSdkManager must not be private in
    // WatchlistTrendingFragment.
    instance.adSdkManager = adSDKManager;
  }
}
