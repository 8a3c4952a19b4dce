/*
 * Builds DeviceSharedPreferenceHelperImpl objects for Dagger from a Context that a provider
 * supplies. The factory keeps only that provider. Each get asks it for a Context and hands the
 * Context to newInstance, which calls the constructor directly, so every get call builds a new
 * helper.
 */
package org.pelnenex.android.activity.storage;

import android.content.Context;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSharedPreferenceHelperImpl_Factory implements Factory<DeviceSharedPreferenceHelperImpl> {
  private Provider<Context> contextProvider;

  public DeviceSharedPreferenceHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeviceSharedPreferenceHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceSharedPreferenceHelperImpl_Factory(contextProvider);
  }

  @Override
  public DeviceSharedPreferenceHelperImpl get() {
    // The Context is fetched when get is called, not when the factory is built, so the provider is
    // consulted only when a helper is actually requested.
    return newInstance(contextProvider.get());
  }

  public static DeviceSharedPreferenceHelperImpl newInstance(Context context) {
    return new DeviceSharedPreferenceHelperImpl(context);
  }
}
