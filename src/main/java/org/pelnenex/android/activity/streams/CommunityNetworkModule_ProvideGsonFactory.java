/*
 * Supplies the Gson declared by CommunityNetworkModule to Dagger. get forwards to the static
 * provideGson, which calls the module's own method. The factory stores nothing but the module, so
 * whether one Gson is reused depends on that module method.
 */
package org.pelnenex.android.activity.streams;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records a javax.inject.Named qualifier on this binding, so injection
 * sites must request the Gson with the matching name.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommunityNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final CommunityNetworkModule module;

  public CommunityNetworkModule_ProvideGsonFactory(CommunityNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CommunityNetworkModule_ProvideGsonFactory create(CommunityNetworkModule module) {
    return new CommunityNetworkModule_ProvideGsonFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static Gson provideGson(CommunityNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
