/*
 * Creates TrendingTooltipRepositoryImpl objects backed by a SharedPreferenceHelper obtained from
 * its provider, with a new repository on every get() call.
 */
package org.pelnenex.android.activity.symbol.root.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrendingTooltipRepositoryImpl_Factory implements Factory<TrendingTooltipRepositoryImpl> {
  private final Provider<SharedPreferenceHelper> helperProvider;

  public TrendingTooltipRepositoryImpl_Factory(Provider<SharedPreferenceHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public TrendingTooltipRepositoryImpl get() {
    // The helper is fetched here rather than held, so this factory never keeps a reference to a
    // helper instance between calls.
    return newInstance(helperProvider.get());
  }

  // Builds directly from a helper the caller already has.
  public static TrendingTooltipRepositoryImpl newInstance(SharedPreferenceHelper helper) {
    return new TrendingTooltipRepositoryImpl(helper);
  }
}
