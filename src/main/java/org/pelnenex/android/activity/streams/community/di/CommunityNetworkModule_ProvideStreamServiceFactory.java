/*
 * Dagger factory for the v2 stream service. get pulls a Retrofit builder and a Gson from their
 * dagger.internal.Provider fields and passes them, with the module, to the static
 * provideStreamService. That method asks the module to build the service and rejects a null
 * result. create and the constructor give the same factory, and the QualifierMetadata entry
 * records the javax.inject.Named qualifier in Dagger's metadata.
 */
package org.pelnenex.android.activity.streams.community.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommunityNetworkModule_ProvideStreamServiceFactory implements Factory<StreamServiceInterfaceV2> {
    /**
     * The module that builds the service; the two provider fields below are its inputs, resolved
     * only when get runs.
     */
    private CommunityNetworkModule module;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<Gson> gsonProvider;

    public CommunityNetworkModule_ProvideStreamServiceFactory(CommunityNetworkModule module,
                                                              Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Only wraps the constructor and adds no caching or checks.
     */
    public static CommunityNetworkModule_ProvideStreamServiceFactory create(CommunityNetworkModule module,
                                                                            Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider) {
        return new CommunityNetworkModule_ProvideStreamServiceFactory(module, retrofitBuilderProvider, gsonProvider);
    }

    @Override
    public StreamServiceInterfaceV2 get() {
        // Both dependencies are resolved on every call and the module is asked again each time.
        // This factory holds no service of its own.
        return provideStreamService(module, retrofitBuilderProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry point taking the module and its inputs directly, so callers can skip the
     * provider fields.
     */
    public static StreamServiceInterfaceV2 provideStreamService(CommunityNetworkModule instance,
                                                                         Retrofit.Builder builder, Gson gson) {
        // Throws a NullPointerException when the module method returns null, so callers of this
        // path never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideStreamService(builder, gson));
    }
}
