/*
 * Builds a SharedPreferenceHelperImpl from the application Context supplied by its provider, with
 * newInstance doing the construction.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get produces a separate helper, and the qualifier requires the application
 * Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferenceHelperImpl_Factory implements Factory<SharedPreferenceHelperImpl> {
  private Provider<Context> contextProvider;

  @Override
  public SharedPreferenceHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceHelperImpl newInstance(Context context) {
    return new SharedPreferenceHelperImpl(context);
  }
}
