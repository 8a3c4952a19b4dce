/*
 * Supplies SymbolNewsService instances by handing a Retrofit.Builder from its provider to
 * SymbolNewsNetworkModule.provideSymbolNewsService. get() and the static helper share one path, so
 * every result passes the same non-null check.
 */
package org.pelnenex.android.activity.symbol.root.news.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.root.news.service.SymbolNewsService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolNewsNetworkModule_ProvideSymbolNewsServiceFactory implements Factory<SymbolNewsService> {
  private final SymbolNewsNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public SymbolNewsNetworkModule_ProvideSymbolNewsServiceFactory(SymbolNewsNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SymbolNewsService get() {
    // The builder is resolved on every call rather than in the constructor, so the provider's own
    // scoping decides whether calls share one builder.
    return provideSymbolNewsService(module, builderProvider.get());
  }

  public static SymbolNewsService provideSymbolNewsService(SymbolNewsNetworkModule instance,
      Retrofit.Builder builder) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSymbolNewsService(builder));
  }
}
