/*
 * Keeps one process-wide disk video cache and one data-source factory that reads from it and
 * fetches over HTTP on a miss. Both are created lazily on the first call and reused afterwards.
 * The methods are static synchronized, so concurrent first calls create a single instance. Only
 * the application context is taken from the context passed in.
 */
package com.cyvabex.app.Videos;

import android.content.Context;

import java.io.File;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

public class VideoCacheManager {
    private static SimpleCache simpleCache;
    private static CacheDataSource.Factory cacheDataSourceFactory;
    /** How much video the cache keeps on disk. */
    static final long MAX_CACHE_BYTES = 100L * 1024 * 1024;

    public static synchronized SimpleCache getCache(Context context) {
        if (simpleCache == null) {
            // SimpleCache allows only one instance per folder at a time, so this method must
            // remain the only place that opens this directory.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "shoppable_videos_cache");
            // The least recently played videos go first once the cache passes MAX_CACHE_BYTES.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES);
            // Base de datos de la caché
            StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context.getApplicationContext());
            simpleCache = new SimpleCache(cacheDir, evictor, database);
        }
        return simpleCache;
    }

    public static synchronized DataSource.Factory getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            // Follows redirects that switch protocol, such as http to https.
            DefaultHttpDataSource.Factory cacheConfig = new DefaultHttpDataSource.Factory();
            cacheConfig.setAllowCrossProtocolRedirects(true);
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
            // Calling the other synchronized method here is fine because the class monitor is
            // reentrant.
            factory.setCache(getCache(context));
            factory.setUpstreamDataSourceFactory(cacheConfig);
            // 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR: after a cache error, reads go
            // straight to the network instead of failing.
            factory.setFlags(2);
            cacheDataSourceFactory = factory;
        }
        return cacheDataSourceFactory;
    }
}
