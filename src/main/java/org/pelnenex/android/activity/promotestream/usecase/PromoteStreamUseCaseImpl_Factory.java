/*
 * Builds PromoteStreamUseCaseImpl objects for Dagger from a DeviceSharedPreferenceHelper supplied
 * by a provider.
 */
package org.pelnenex.android.activity.promotestream.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteStreamUseCaseImpl_Factory implements Factory<PromoteStreamUseCaseImpl> {
    @Override
    public PromoteStreamUseCaseImpl get() {
        // Each call constructs a new use case; nothing is cached here, so any sharing comes from
        // the binding's scope.
        return newInstance(helperProvider.get());
    }

    private Provider<DeviceSharedPreferenceHelper> helperProvider;

    /**
     * Constructs the use case from a helper the caller has already obtained, bypassing the
     * provider.
     */
    public static PromoteStreamUseCaseImpl newInstance(DeviceSharedPreferenceHelper helper) {
        return new PromoteStreamUseCaseImpl(helper);
    }
}
