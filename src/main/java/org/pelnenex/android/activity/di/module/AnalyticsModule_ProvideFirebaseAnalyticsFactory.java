/*
 * Supplies FirebaseAnalytics from AnalyticsModule, using a Context taken from contextProvider.
 * create() wraps the constructor, and the constructor stores the module and the provider. Each
 * get() call fetches a Context and runs the module method again, so this factory caches nothing
 * between calls.
 */
package org.pelnenex.android.activity.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private AnalyticsModule module;

  private Provider contextProvider;

  /**
   * Stores both arguments as given, with no null check, so a null module or provider only shows up
   * later as a NullPointerException inside get().
   */
  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(AnalyticsModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(AnalyticsModule module,
      Provider contextProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance,
      Context context) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }

  @Override
  public FirebaseAnalytics get() {
    // The cast to Context is needed because contextProvider is a raw Provider.
    return provideFirebaseAnalytics(module, (Context) contextProvider.get());
  }
}
