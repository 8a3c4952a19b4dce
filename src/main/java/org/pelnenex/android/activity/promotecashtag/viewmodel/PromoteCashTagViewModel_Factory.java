/*
 * Builds PromoteCashTagViewModel objects for Dagger from a PromoteCashTagAnalytics and a
 * PromoteCashTagUseCase, each taken from its own provider.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAnalytics;
import org.pelnenex.android.activity.promotecashtag.usecase.PromoteCashTagUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteCashTagViewModel_Factory implements Factory<PromoteCashTagViewModel> {
    @Override
    public PromoteCashTagViewModel get() {
        // Resolves analytics first and the use case second, matching the constructor's parameter
        // order; every call creates a new view model.
        return newInstance(analyticsProvider.get(), useCaseProvider.get());
    }

    private Provider<PromoteCashTagAnalytics> analyticsProvider;

    private Provider<PromoteCashTagUseCase> useCaseProvider;

    /**
     * Static constructor path for callers that already hold both dependencies.
     */
    public static PromoteCashTagViewModel newInstance(PromoteCashTagAnalytics analytics,
                                                      PromoteCashTagUseCase useCase) {
        return new PromoteCashTagViewModel(analytics, useCase);
    }
}
