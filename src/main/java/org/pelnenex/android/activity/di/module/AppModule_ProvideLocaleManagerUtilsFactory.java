/*
 * Exposes the LocaleManagerUtils interface by passing the concrete LocaleManagerUtilsImpl from
 * implProvider to AppModule.provideLocaleManagerUtils. Consumers of the interface type are fed by
 * whatever that module method returns.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.managers.LocaleManagerUtilsImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideLocaleManagerUtilsFactory implements Factory<LocaleManagerUtils> {
  private AppModule module;

  /**
   * Must supply a LocaleManagerUtilsImpl, because get() casts to it.
   */
  private Provider implProvider;

  public static LocaleManagerUtils provideLocaleManagerUtils(AppModule instance,
      LocaleManagerUtilsImpl impl) {
    // A null interface value from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleManagerUtils(impl));
  }

  @Override
  public LocaleManagerUtils get() {
    return provideLocaleManagerUtils(module, (LocaleManagerUtilsImpl) implProvider.get());
  }
}
