/*
 * Supplies the Retrofit.Builder qualified as TextBodyRetrofitBuilder: get() takes an OkHttpClient
 * from its provider and hands it to NetworkModule's provider method, and Dagger's precondition
 * check throws if that method returns null.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.TextBodyRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvideTextBodyRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private Provider clientProvider;

    @Override
    public Retrofit.Builder get() {
        return provideTextBodyRetrofitBuilder((OkHttpClient)clientProvider.get());
    }

    public static Retrofit.Builder provideTextBodyRetrofitBuilder(final OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTextBodyRetrofitBuilder(client));
    }
}
