/*
 * Produces SharedPreferenceHelper from the Application through
 * AppModule.provideSharedPreferenceHelper. The binding has Singleton scope metadata.
 */
package org.pelnenex.android.activity.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

/**
 * get() keeps no instance, so calling it twice gives two module calls despite the Singleton
 * metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideSharedPreferenceHelperFactory implements Factory<SharedPreferenceHelper> {
  private AppModule module;

  private Provider applicationProvider;

  public static SharedPreferenceHelper provideSharedPreferenceHelper(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceHelper(application));
  }

  @Override
  public SharedPreferenceHelper get() {
    // The Application comes from a raw provider and is cast before the module call.
    return provideSharedPreferenceHelper(module, (Application) applicationProvider.get());
  }
}
