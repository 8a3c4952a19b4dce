/*
 * Supplies ComposeService for injection by delegating to
 * ComposeNetworkModule.provideComposeService. The module and a Retrofit.Builder provider are
 * stored at construction. Each get call fetches a builder from the provider and passes it, with
 * the stored module, to the static provideComposeService, which rejects a null result.
 */
package org.pelnenex.android.activity.compose.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.fragment.Compose.service.ComposeService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeNetworkModule_ProvideComposeServiceFactory implements Factory<ComposeService> {
  private ComposeNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public ComposeNetworkModule_ProvideComposeServiceFactory(ComposeNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ComposeNetworkModule_ProvideComposeServiceFactory create(
      ComposeNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ComposeNetworkModule_ProvideComposeServiceFactory(module, builderProvider);
  }

  @Override
  public ComposeService get() {
    return provideComposeService(module, builderProvider.get());
  }

  public static ComposeService provideComposeService(ComposeNetworkModule instance,
      Retrofit.Builder builder) {
    // checkNotNullFromProvides throws if the module method returns null. A missing service
    // therefore fails where it is injected, not later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeService(builder));
  }
}
