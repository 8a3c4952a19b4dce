/*
 * Supplies the Gson object from CommunityNetworkModule for injection points marked with the
 * javax.inject.Named qualifier.
 */
package org.pelnenex.android.activity.streams.community.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommunityNetworkModule_ProvideGsonFactory implements Factory<Gson> {
    private CommunityNetworkModule module;

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static Gson provideGson(CommunityNetworkModule instance) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
