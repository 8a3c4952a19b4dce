/*
 * Builds SharedPreferenceHelperImpl objects for Dagger from a Context that a provider supplies.
 * create and the constructor only store that provider. Each get pulls a Context from it and passes
 * it to newInstance, so every call yields a new helper.
 */
package org.pelnenex.android.activity.storage;

import android.content.Context;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferenceHelperImpl_Factory implements Factory<SharedPreferenceHelperImpl> {
  private Provider<Context> contextProvider;

  public SharedPreferenceHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferenceHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceHelperImpl_Factory(contextProvider);
  }

  @Override
  public SharedPreferenceHelperImpl get() {
    // newInstance is static, so code that already holds a Context can build the helper the same
    // way without creating a factory.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceHelperImpl newInstance(Context context) {
    return new SharedPreferenceHelperImpl(context);
  }
}
