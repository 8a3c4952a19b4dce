/*
 * Produces a DeviceSharedPreferenceHelper from the Application through
 * AppModule.provideDeviceSharedPreferenceHelper. The binding carries Singleton scope metadata.
 */
package org.pelnenex.android.activity.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelper;

/**
 * get() keeps no reference to what it returns, so each call builds a new helper despite the
 * Singleton scope metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideDeviceSharedPreferenceHelperFactory implements Factory<DeviceSharedPreferenceHelper> {
  private AppModule module;

  private Provider applicationProvider;

  public static DeviceSharedPreferenceHelper provideDeviceSharedPreferenceHelper(AppModule instance,
      Application application) {
    // Null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSharedPreferenceHelper(application));
  }

  @Override
  public DeviceSharedPreferenceHelper get() {
    return provideDeviceSharedPreferenceHelper(module, (Application) applicationProvider.get());
  }
}
