/*
 * Base application that owns the singleton component. The manager's supplier builds
 * DaggerSTApplication_HiltComponents_SingletonC with this application as its context module.
 * onCreate calls inject before super.onCreate. inject runs once through
 * STApplication_GeneratedInjector to fill STApplication's fields.
 */
package org.pelnenex.android.activity.activity;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_STApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerSTApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_STApplication.this))
              .build();
        }
      }
  );

  /**
   * Set before the injector call, so a second inject, even after one that threw, does nothing.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((STApplication_GeneratedInjector) generatedComponent()).injectSTApplication(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so any later code in onCreate sees injected fields, including a
    // subclass body that runs after its super call.
    inject();
    super.onCreate();
  }
}
