/*
 * Builds STSocketV3Impl objects for Dagger. The factory keeps a Provider of GeneralUtilsV2. get()
 * draws one from it and passes it to newInstance, which calls the STSocketV3Impl constructor.
 */
package org.pelnenex.android.activity.socket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class STSocketV3Impl_Factory implements Factory<STSocketV3Impl> {
    private Provider<GeneralUtilsV2> utilsProvider;

    public STSocketV3Impl_Factory(Provider<GeneralUtilsV2> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    @Override
    public STSocketV3Impl get() {
        // The provider is called on every get(), so whether sockets share a utils instance depends
        // on how GeneralUtilsV2 is bound.
        return newInstance(utilsProvider.get());
    }

    public static STSocketV3Impl_Factory create(Provider<GeneralUtilsV2> utilsProvider) {
        return new STSocketV3Impl_Factory(utilsProvider);
    }

    public static STSocketV3Impl newInstance(GeneralUtilsV2 utils) {
        return new STSocketV3Impl(utils);
    }
}
