/*
 * Provides VideoAnalyticsImpl instances to Dagger. get() fetches an AnalyticsManager from its
 * provider on each call and passes it to a new VideoAnalyticsImpl, while the static newInstance
 * takes the manager directly without a provider.
 */
package org.pelnenex.android.activity.video.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VideoAnalyticsImpl_Factory
        implements Factory<VideoAnalyticsImpl> {
    private Provider<AnalyticsManager> analyticsManagerProvider;

    public VideoAnalyticsImpl_Factory(final Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static VideoAnalyticsImpl_Factory create(final Provider<AnalyticsManager> analyticsManagerProvider) {
        return new VideoAnalyticsImpl_Factory(analyticsManagerProvider);
    }

    @Override
    public VideoAnalyticsImpl get() {
        // Nothing is cached here, so each call creates a new VideoAnalyticsImpl.
        return newInstance(analyticsManagerProvider.get());
    }

    public static VideoAnalyticsImpl newInstance(final AnalyticsManager analyticsManager) {
        return new VideoAnalyticsImpl(analyticsManager);
    }
}
