/*
 * Base class for EarningsCallMediaSessionService that builds a service-level component and injects
 * the service once, in onCreate before the superclass runs. The component manager is created
 * lazily on first use and reused after that.
 */
package org.pelnenex.android.activity.earningscall.service;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EarningsCallMediaSessionService extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    // The outer null check skips locking once the manager exists. The inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call cannot inject a second time.
      injected = true;
      EarningsCallMediaSessionService_GeneratedInjector injector = ((EarningsCallMediaSessionService_GeneratedInjector) generatedComponent());
      EarningsCallMediaSessionService earningsCallMediaSessionService = UnsafeCasts.unsafeCast(this);
      injector.inject(earningsCallMediaSessionService);
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set when
    // MediaSessionService's own onCreate runs.
    injectIfNeeded();
    super.onCreate();
  }
}
