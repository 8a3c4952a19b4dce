/*
 * Builds SentimentUtilsImpl with its no-argument constructor; get forwards to newInstance, so
 * every call returns a fresh object with no caching.
 */
package org.pelnenex.android.activity.symbol.sentimentV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentUtilsImpl_Factory implements Factory<SentimentUtilsImpl> {
    @Override
    public SentimentUtilsImpl get() {
        return newInstance();
    }

    public static SentimentUtilsImpl newInstance() {
        return new SentimentUtilsImpl();
    }

    /**
     * The nested class defers creating its single factory until the holder is first accessed.
     */
    private static final class InstanceHolder {
        static final SentimentUtilsImpl_Factory instance = new SentimentUtilsImpl_Factory();
    }
}
