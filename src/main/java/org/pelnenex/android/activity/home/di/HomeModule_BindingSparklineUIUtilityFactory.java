/*
 * Supplies the SparklineUIUtility that HomeModule's binding method returns, so the graph can
 * request it through the Factory interface. get() delegates to the static
 * bindingSparklineUIUtility, which calls the stored module.
 */
package org.pelnenex.android.activity.home.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.utils.SparklineUIUtility;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeModule_BindingSparklineUIUtilityFactory implements Factory<SparklineUIUtility> {
  private HomeModule module;

  public HomeModule_BindingSparklineUIUtilityFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public SparklineUIUtility get() {
    return bindingSparklineUIUtility(module);
  }

  public static HomeModule_BindingSparklineUIUtilityFactory create(HomeModule module) {
    return new HomeModule_BindingSparklineUIUtilityFactory(module);
  }

  public static SparklineUIUtility bindingSparklineUIUtility(HomeModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null utility never
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.bindingSparklineUIUtility());
  }
}
