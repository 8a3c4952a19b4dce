/*
 * Sets up Hilt injection for PriceAlertsActivity. The constructor registers a context-available
 * listener that calls inject, which hands the activity to its component's injector only once.
 * onCreate then fetches the saved-state handle holder, and onDestroy clears it. The component
 * manager is built lazily, once, and is shared by generatedComponent and injectOnCreate.
 */
package org.pelnenex.android.activity.pricealert;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseActivity;

public abstract class Hilt_PriceAlertsActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so the concrete activity must sit in this package; the listener has to be
   * registered here, before the context becomes available.
   */
  Hilt_PriceAlertsActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectOnCreate() {
    // Runs only when the application is a Hilt component holder; the holder receives view-model
    // creation extras only while it is invalid.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-provided view models can be created for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field, so concurrent first calls still build only one
    // manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag turns repeated calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      PriceAlertsActivity_GeneratedInjector injector = (PriceAlertsActivity_GeneratedInjector) generatedComponent();
      PriceAlertsActivity uncheckedActivity = (PriceAlertsActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(uncheckedActivity);
    }
  }
}
