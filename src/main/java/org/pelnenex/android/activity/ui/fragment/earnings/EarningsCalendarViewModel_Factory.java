/*
 * Dagger factory that builds EarningsCalendarViewModel from a provider of its sort use case,
 * either through get or directly through the static newInstance.
 */
package org.pelnenex.android.activity.ui.fragment.earnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarViewModel_Factory implements Factory<EarningsCalendarViewModel> {
    private Provider sortUseCaseProvider;

    public EarningsCalendarViewModel_Factory(Provider<EarningsCalendarSortUseCase> sortUseCaseProvider) {
        this.sortUseCaseProvider = sortUseCaseProvider;
    }

    /**
     * Static entry used in place of the constructor; it only wraps the provider.
     */
    public static EarningsCalendarViewModel_Factory create(Provider<EarningsCalendarSortUseCase> sortUseCaseProvider) {
        return new EarningsCalendarViewModel_Factory(sortUseCaseProvider);
    }

    public static EarningsCalendarViewModel newInstance(EarningsCalendarSortUseCase earningsCalendarSortUseCase) {
        return new EarningsCalendarViewModel(earningsCalendarSortUseCase);
    }

    @Override // javax.inject.Provider
    public EarningsCalendarViewModel get() {
        // Asks the provider for a use case on every call, so each get builds a new view model
        // around whatever instance the provider returns.
        return newInstance((EarningsCalendarSortUseCase) this.sortUseCaseProvider.get());
    }
}
