/*
 * Builds PromoteCashTagUseCaseImpl objects for Dagger from a SharedPreferenceHelper and a
 * PromoteCashTagRepository, each taken from its own provider.
 */
package org.pelnenex.android.activity.promotecashtag.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.promotecashtag.repository.PromoteCashTagRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteCashTagUseCaseImpl_Factory implements Factory<PromoteCashTagUseCaseImpl> {
    @Override
    public PromoteCashTagUseCaseImpl get() {
        // Asks the helper provider before the repository provider and passes both to the
        // constructor in that order; each call builds a new use case.
        return newInstance(helperProvider.get(), repositoryProvider.get());
    }

    private Provider<SharedPreferenceHelper> helperProvider;

    private Provider<PromoteCashTagRepository> repositoryProvider;

    /**
     * Static entry that constructs the use case from dependencies the caller has already resolved,
     * skipping both providers.
     */
    public static PromoteCashTagUseCaseImpl newInstance(SharedPreferenceHelper helper,
                                                        PromoteCashTagRepository repository) {
        return new PromoteCashTagUseCaseImpl(helper, repository);
    }
}
