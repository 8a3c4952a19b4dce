/*
 * Builds AdSDKManagerImpl for Dagger from a Context and a FeatureFlagManagerV2. Each get() call
 * pulls both values from their providers and passes them to newInstance, which calls the
 * constructor, so every call creates a new manager.
 */
package org.pelnenex.android.activity.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

/**
 * The qualifier metadata records that the Context dependency carries Hilt's ApplicationContext
 * qualifier, so the injected Context is the application context, not an activity.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdSDKManagerImpl_Factory implements Factory<AdSDKManagerImpl> {
  // Both providers are read only inside get(), never during factory construction.
  private Provider<Context> contextProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public AdSDKManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AdSDKManagerImpl get() {
    // The context is resolved before the feature flag manager, matching the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), featureFlagManagerProvider.get());
  }

  public static AdSDKManagerImpl newInstance(Context context,
      FeatureFlagManagerV2 featureFlagManager) {
    return new AdSDKManagerImpl(context, featureFlagManager);
  }
}
