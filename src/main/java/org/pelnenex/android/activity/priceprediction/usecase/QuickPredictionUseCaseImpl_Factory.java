/*
 * Dagger factory for QuickPredictionUseCaseImpl. The constructor and create only store the five
 * providers, and nothing is resolved until get() runs. Each get() resolves all five providers and
 * passes their values to the constructor through newInstance, so every call builds a new use case
 * and this factory caches nothing. The static newInstance lets generated code construct the use
 * case from values it already holds, bypassing the providers.
 */
package org.pelnenex.android.activity.priceprediction.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.repository.MarketTimingRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickPredictionUseCaseImpl_Factory implements Factory<QuickPredictionUseCaseImpl> {
    /**
     * The providers are kept in the constructor's parameter order, and get() reads them in that
     * same order.
     */
    private Provider<NetworkStateHandler> networkStateHandlerProvider;
    private Provider<GeneralUtilsV2> generalUtilsProvider;
    private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
    private Provider<MarketTimingRepository> marketTimingRepositoryProvider;
    private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

    public QuickPredictionUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider, Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider, Provider<MarketTimingRepository> marketTimingRepositoryProvider, Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
        this.networkStateHandlerProvider = networkStateHandlerProvider;
        this.generalUtilsProvider = generalUtilsProvider;
        this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
        this.marketTimingRepositoryProvider = marketTimingRepositoryProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
    }

    /**
     * Wraps the constructor only; the providers are not called here.
     */
    public static QuickPredictionUseCaseImpl_Factory create(Provider<NetworkStateHandler> networkStateHandlerProvider, Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider, Provider<MarketTimingRepository> marketTimingRepositoryProvider, Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
        return new QuickPredictionUseCaseImpl_Factory(networkStateHandlerProvider, generalUtilsProvider, sharedPreferenceHelperProvider, marketTimingRepositoryProvider, featureFlagManagerProvider);
    }

    @Override
    public QuickPredictionUseCaseImpl get() {
        // Providers are called left to right, so an exception from one stops construction before
        // the later ones are asked.
        return newInstance(networkStateHandlerProvider.get(), generalUtilsProvider.get(), sharedPreferenceHelperProvider.get(), marketTimingRepositoryProvider.get(), featureFlagManagerProvider.get());
    }

    /**
     * Builds the use case directly from already resolved dependencies, with no provider involved.
     */
    public static QuickPredictionUseCaseImpl newInstance(NetworkStateHandler networkStateHandler, GeneralUtilsV2 generalUtilsV, SharedPreferenceHelper sharedPrefs, MarketTimingRepository marketTimingRepository, FeatureFlagManagerV2 featureFlagManager) {
        return new QuickPredictionUseCaseImpl(networkStateHandler, generalUtilsV, sharedPrefs, marketTimingRepository, featureFlagManager);
    }
}
