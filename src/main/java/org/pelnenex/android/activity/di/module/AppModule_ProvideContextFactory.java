/*
 * Turns the Application from applicationProvider into a Context binding through
 * AppModule.provideContext. A new lookup and call happen on every get().
 */
package org.pelnenex.android.activity.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private AppModule module;

  /**
   * Raw provider; get() casts its value to Application before the module call.
   */
  private Provider applicationProvider;

  public static Context provideContext(AppModule instance, Application application) {
    // A null Context from the module causes NullPointerException instead of leaking out.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }

  @Override
  public Context get() {
    return provideContext(module, (Application) applicationProvider.get());
  }
}
