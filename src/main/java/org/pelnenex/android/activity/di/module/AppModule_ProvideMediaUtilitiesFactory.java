/*
 * Creates MediaUtility from the Application and a GeneralUtilsV2 through
 * AppModule.provideMediaUtilities. The binding carries Singleton scope metadata.
 */
package org.pelnenex.android.activity.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MediaUtility;

/**
 * Although the scope metadata says Singleton, get() builds a new MediaUtility on every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideMediaUtilitiesFactory implements Factory<MediaUtility> {
  private AppModule module;

  private Provider applicationProvider;

  private Provider generalUtilsProvider;

  public static MediaUtility provideMediaUtilities(AppModule instance, Application application,
      GeneralUtilsV2 utils) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaUtilities(application, utils));
  }

  @Override
  public MediaUtility get() {
    // The application is resolved before the utils, because Java evaluates arguments left to
    // right; if either provider throws, the module method is never called.
    return provideMediaUtilities(module, (Application) applicationProvider.get(), (GeneralUtilsV2) generalUtilsProvider.get());
  }
}
