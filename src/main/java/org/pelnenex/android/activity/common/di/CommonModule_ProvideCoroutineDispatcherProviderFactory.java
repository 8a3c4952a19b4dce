/*
 * Supplies the CoroutineDispatcherProvider by calling provideCoroutineDispatcherProvider on the
 * held CommonModule, through either get() or the static method.
 */
package org.pelnenex.android.activity.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvideCoroutineDispatcherProviderFactory implements Factory<CoroutineDispatcherProvider> {
  private CommonModule module;

  public CommonModule_ProvideCoroutineDispatcherProviderFactory(CommonModule module) {
    this.module = module;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static CommonModule_ProvideCoroutineDispatcherProviderFactory create(CommonModule module) {
    return new CommonModule_ProvideCoroutineDispatcherProviderFactory(module);
  }

  @Override
  public CoroutineDispatcherProvider get() {
    return provideCoroutineDispatcherProvider(module);
  }

  /**
   * Static form lets a caller get the provider from any module instance; neither path caches, so
   * each get() asks the module again.
   */
  public static CoroutineDispatcherProvider provideCoroutineDispatcherProvider(CommonModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcherProvider());
  }
}
