/*
 * Adapts FeatureFlagManagerModule's provideFeatureFlagMapper method to the Factory interface. It
 * holds the module itself rather than a provider, because the module method takes no arguments.
 * Both get and the static provideFeatureFlagMapper call into the module on every request.
 */
package org.pelnenex.android.activity.featureflag.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagManagerModule_ProvideFeatureFlagMapperFactory implements Factory<FeatureFlagMapper> {
  private final FeatureFlagManagerModule module;

  public FeatureFlagManagerModule_ProvideFeatureFlagMapperFactory(FeatureFlagManagerModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagMapper get() {
    return provideFeatureFlagMapper(module);
  }

  public static FeatureFlagManagerModule_ProvideFeatureFlagMapperFactory create(
      FeatureFlagManagerModule module) {
    return new FeatureFlagManagerModule_ProvideFeatureFlagMapperFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException, so callers
   * never receive a null mapper.
   */
  public static FeatureFlagMapper provideFeatureFlagMapper(FeatureFlagManagerModule module) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagMapper());
  }
}
