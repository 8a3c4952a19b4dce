/*
 * Builds OneTrustManagerImpl objects for Dagger. The factory keeps one provider for each
 * constructor argument. Each get() call asks both providers for a value and passes the pair to
 * newInstance, which calls the constructor. Callers can build the factory either through create or
 * through the public constructor.
 */
package org.pelnenex.android.activity.consentmanagement;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

/**
 * The qualifier metadata ties the Context dependency to the ActivityContext qualifier, so the
 * context comes from the activity's scope rather than the application.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class OneTrustManagerImpl_Factory implements Factory<OneTrustManagerImpl> {
  private Provider<Context> contextProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public OneTrustManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public OneTrustManagerImpl get() {
    // Both providers are queried on every call, in constructor argument order, and the factory
    // keeps no instance between calls.
    return newInstance(contextProvider.get(), featureFlagManagerProvider.get());
  }

  public static OneTrustManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new OneTrustManagerImpl_Factory(contextProvider, featureFlagManagerProvider);
  }

  public static OneTrustManagerImpl newInstance(Context context,
      FeatureFlagManagerV2 featureFlagManager) {
    return new OneTrustManagerImpl(context, featureFlagManager);
  }
}
