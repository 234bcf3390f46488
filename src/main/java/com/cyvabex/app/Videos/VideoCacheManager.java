package com.cyvabex.app.Videos;

import android.content.Context;

import java.io.File;

import unnamed.a28;
import unnamed.d03;
import unnamed.eu7;
import unnamed.ev1;
import unnamed.gh0;
import unnamed.lo1;
import unnamed.ru4;

public class VideoCacheManager {
    private static eu7 simpleCache;
    private static gh0 cacheDataSourceFactory;

    /**
     * Created once per process and shared by every caller. It is synchronized so concurrent first
     * calls build only one instance. The application context is used so the static field keeps no
     * Activity alive.
     */
    public static synchronized eu7 getCache(Context context) {
        if (simpleCache == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "shoppable_videos_cache");
            ru4 evictor = new ru4();
            // Base de datos de la caché
            a28 database = new a28(context.getApplicationContext().getApplicationContext(), "exoplayer_internal.db", null, 1);
            simpleCache = new eu7(cacheDir, evictor, database);
        }
        return simpleCache;
    }

    /**
     * Built once and then returned on every call. It reuses the single cache instance from
     * getCache.
     */
    public static synchronized lo1.a getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            ev1 cacheConfig = new ev1();
            cacheConfig.b = true;
            gh0 factory = new gh0();
            factory.b = new d03();
            factory.a = getCache(context);
            factory.c = cacheConfig;
            factory.d = 2;
            cacheDataSourceFactory = factory;
        }
        return cacheDataSourceFactory;
    }
}
