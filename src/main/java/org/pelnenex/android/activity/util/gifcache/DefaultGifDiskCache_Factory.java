/*
 * Provides DefaultGifDiskCache instances to Dagger. get() reads the current cache folder and
 * maximum size from their providers on every call and builds a new cache from them; the static
 * newInstance builds one from values the caller passes directly.
 */
package org.pelnenex.android.activity.util.gifcache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DefaultGifDiskCache_Factory
        implements Factory<DefaultGifDiskCache> {
    private Provider<File> fileProvider;

    private Provider<Integer> maxSizeProvider;

    public DefaultGifDiskCache_Factory(final Provider<File> fileProvider,
            final Provider<Integer> maxSizeProvider) {
        this.fileProvider = fileProvider;
        this.maxSizeProvider = maxSizeProvider;
    }

    public static DefaultGifDiskCache_Factory create(final Provider<File> fileProvider,
            final Provider<Integer> maxSizeProvider) {
        return new DefaultGifDiskCache_Factory(fileProvider, maxSizeProvider);
    }

    @Override
    public DefaultGifDiskCache get() {
        // No instance is cached here, so each call builds a new cache, and a null maxSize from the
        // provider would fail when unboxed to int.
        return newInstance(fileProvider.get(), maxSizeProvider.get());
    }

    public static DefaultGifDiskCache newInstance(final File file, final int maxSize) {
        return new DefaultGifDiskCache(file, maxSize);
    }
}
