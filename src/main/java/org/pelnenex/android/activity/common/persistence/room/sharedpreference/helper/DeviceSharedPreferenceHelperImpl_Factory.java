/*
 * Builds a DeviceSharedPreferenceHelperImpl from the application Context held by its provider,
 * with newInstance doing the actual construction.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get call reads the Context provider again and creates a new
 * helper.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceSharedPreferenceHelperImpl_Factory implements Factory<DeviceSharedPreferenceHelperImpl> {
  private Provider<Context> contextProvider;

  @Override
  public DeviceSharedPreferenceHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceSharedPreferenceHelperImpl newInstance(Context context) {
    return new DeviceSharedPreferenceHelperImpl(context);
  }
}
