/*
 * Supplies LikeListViewModel objects, which take no dependencies. get() calls newInstance, which
 * calls the no-argument constructor, so every call yields a new view model.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LikeListViewModel_Factory implements Factory<LikeListViewModel> {
    @Override
    public LikeListViewModel get() {
        return newInstance();
    }

    /**
     * Static because there are no providers to resolve, so it needs no factory instance.
     */
    public static LikeListViewModel newInstance() {
        return new LikeListViewModel();
    }

    private static final class InstanceHolder {
        static final LikeListViewModel_Factory INSTANCE = new LikeListViewModel_Factory();
    }
}
